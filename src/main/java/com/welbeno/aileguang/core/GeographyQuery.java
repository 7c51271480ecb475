/*
 * Turns a place name into coordinates, and coordinates into a city name, by sending HTTP GET
 * requests to a geocoding web service and reading fields from its JSON reply. The two forward
 * lookups send the same request, strip the JSONP callback wrapper from the body and read
 * result.location. One uses the Apache HttpClient and returns an array; the other uses
 * HttpURLConnection and returns a LatLng. The reverse lookup asks for plain JSON and reads
 * result.addressComponent.city, and most failures are logged and become a null return.
 */
package com.welbeno.aileguang.core;

import android.util.Log;

import com.welbeno.aileguang.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地址经纬度查询辅助类
 */
public class GeographyQuery {
    /**
     * Last coordinate strings read by getLongititudeAndLatitude; only that synchronized method
     * writes them, and they keep older values if a later lookup fails before reaching them.
     */
    String lat;
    String lng;
    /**
     * 百度地理编码接口 JSONP 回调前缀
     */
    private static final String HEADER_JSON = "renderOption&&renderOption(";
    private static GeographyQuery sInstance = null;

    /**
     * Synchronized on the class so that concurrent first calls still create a single instance.
     */
    public synchronized static GeographyQuery getInstance() {
        if (sInstance == null) {
            sInstance = new GeographyQuery();
        }
        return sInstance;
    }

    /**
     * 根据地址换取经纬度
     *
     * @param addressName 带查询地址
     * @return 经度纬度
     */
    public synchronized double[] getLongititudeAndLatitude(String addressName) {

        String url = null;
        try {
            // The address is percent-encoded as UTF-8, so for example a space becomes "+"; an
            // encoding failure returns null before any request is made.
            url = String
                    .format("http://api.map.baidu.com/geocoder/v2/?ak=YOUR_BAIDU_AK&callback=renderOption&output=json&address=%s",
                            URLEncoder.encode(addressName, "UTF-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
            return null;
        }
        // A fresh client per call; its connection manager is shut down in the finally block
        // whether or not the request succeeds.
        HttpClient client = new DefaultHttpClient();
        HttpGet myget = new HttpGet(url);
        HttpResponse response = null;
        HttpEntity entity = null;
        InputStream instream = null;
        try {
            response = client.execute(myget);
            entity = response.getEntity();
            instream = entity.getContent();
            int temp = 0;
            // 返回结果的缓冲
            StringBuffer buffer = new StringBuffer();
            // Reads the body one byte at a time and widens each byte to one char. The JSONP prefix
            // is 27 chars long, so a body such as renderOption&&renderOption({...}) becomes {...}
            // once the prefix and the final parenthesis are cut off.
            while ((temp = instream.read()) != -1) {
                buffer.append((char) temp);
            }
            // 去除 JSONP 回调前缀和末尾的")"
            String jsonStr = buffer.toString().substring(
                    HEADER_JSON.length(),
                    buffer.toString().length() - 1);
            // A body without result.location.lng or lat throws JSONException, which is caught
            // below and ends in a null return.
            JSONObject object = new JSONObject(jsonStr);
            JSONObject subObject0 = object.getJSONObject("result");
            JSONObject subObject = subObject0.getJSONObject("location");

            lng = subObject.getString("lng");// 经度
            lat = subObject.getString("lat");// 纬度
            Log.i("Log", "经纬度是 : " + lng + "," + lat + ",buffer=" + buffer.toString());

            // 返回经度和纬度的数组
            double[] result = new double[]
                    {
                            Double.parseDouble(lng),
                            Double.parseDouble(lat),
                    };
            instream.close();
            // Index 0 is longitude and index 1 latitude, the reverse of the order
            // getLatLngByAddress passes to LatLng.
            return result;
        } catch (ClientProtocolException e) {
            // Protocol, I/O and JSON errors are only logged; control then runs the finally block
            // and reaches the null return.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (instream != null) {
                try {
                    instream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            client.getConnectionManager().shutdown();
        }
        return null;
    }

    /**
     * 将经纬度逆向地址编码
     *
     * @param latitude
     * @param longitude
     * @return 城市名称
     */
    public String geocodeAddr(String latitude, String longitude) {
        String addr = "";
        // Latitude comes before longitude in the location parameter, and both strings are inserted
        // as given. There is no callback parameter, so the body is parsed as plain JSON with no
        // prefix to strip.
        String url = String.format("http://api.map.baidu.com/geocoder/v2/?ak=YOUR_BAIDU_AK&location=%s,%s&output=json&pois=1", latitude, longitude);
        URL myURL = null;
        HttpURLConnection httpsConn = null;
        InputStreamReader insr = null;
        BufferedReader br = null;
        try {
            myURL = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
        try {
            httpsConn = (HttpURLConnection) myURL.openConnection();
            if (httpsConn != null) {
                insr = new InputStreamReader(httpsConn.getInputStream(), "UTF-8");
                br = new BufferedReader(insr);
                String data = null;
                // Only the first line of the body is read and parsed; it is printed to standard
                // output as well as to the Android log.
                if ((data = br.readLine()) != null) {
                    System.out.println(data);
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        JSONObject subObject0 = jsonObject.getJSONObject("result");
                        JSONObject subObject = subObject0.getJSONObject("addressComponent");
                        addr = subObject.getString("city");

                    } catch (JSONException e) {
                        // A JSON error is logged and leaves addr at its initial value, so the
                        // caller gets a non-null result, unlike on the I/O failure path.
                        e.printStackTrace();
                    }
                    Log.i("Log", "addr=" + addr + ",data=" + data);
                }
                insr.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Connection or read failures, including an HTTP error status that makes
            // getInputStream throw, return null.
            return null;
        } finally {
            //关闭所有 不再抛异常
            if (insr != null) {
                try {
                    insr.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (httpsConn != null) {
                httpsConn.disconnect();
            }
        }
        // Not synchronized: it uses only local variables, while getLongititudeAndLatitude writes
        // the shared fields.
        return addr;
    }

    /**
     * 根据地址显示经纬度
     */
    public LatLng getLatLngByAddress(String addressName) {
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            // 将地址编码
            String httppath = String
                    .format("http://api.map.baidu.com/geocoder/v2/?ak=YOUR_BAIDU_AK&callback=renderOption&output=json&address=%s",
                            URLEncoder.encode(addressName, "utf-8"));

            // 获取连接
            URL url = new URL(httppath);
            // Sends the same request as getLongititudeAndLatitude; the reader built next uses the
            // platform default charset.
            conn = (HttpURLConnection) url.openConnection();
            // 获取响应
            is = conn.getInputStream();

            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String rel = "";
            String lineStr = "";

            // Lines are joined without separators, and trim then drops trailing whitespace so that
            // the last character is the closing parenthesis the substring removes.
            while ((lineStr = br.readLine()) != null) {
                rel = rel + lineStr;
            }

            rel = rel.trim();

            String jsonStr = rel.substring(
                    HEADER_JSON.length(),
                    rel.length() - 1);
            JSONObject object = new JSONObject(jsonStr);
            JSONObject subObject0 = object.getJSONObject("result");
            JSONObject subObject = subObject0.getJSONObject("location");

            // Latitude is read before longitude and is passed first to LatLng.
            double latitude = Double.parseDouble(subObject.getString("lat"));// 纬度
            double longitude = Double.parseDouble(subObject.getString("lng"));// 经度

            Log.i("Log", "经纬度是 : " + longitude + "," + latitude + ",buffer=" + rel);

            return new LatLng(latitude, longitude);

        } catch (Exception e) {
            // Every exception is logged and yields null, including a body too short for the prefix
            // cut and a non-numeric coordinate.
            e.printStackTrace();
            return null;
        } finally {
            // 断开连接 释放资源
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
