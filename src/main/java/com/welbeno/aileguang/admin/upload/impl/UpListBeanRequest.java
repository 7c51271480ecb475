/*
 * Builds an upload Request from a stored UpListBean. The bean's type picks the endpoint, its JSON
 * content becomes the string POST parameters, and its comma-separated file list is split into
 * local files to attach and names sent in an imagefilename parameter. setupFilesFromBean runs
 * after the base constructor so it can add to the parameters already passed there.
 */
package com.welbeno.aileguang.admin.upload.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.welbeno.aileguang.admin.upload.Request;
import com.welbeno.aileguang.admin.upload.UpListBean;
import com.welbeno.aileguang.core.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpListBeanRequest extends Request<UpListBean> {

    private int mType;
    private String mName;
    private long mTotalProgress;

    public UpListBeanRequest(UpListBean bean) {
        super(bean.getId(), getUrlFromBean(bean), getParamsFromBean(bean), null);
        mType = bean.getType();
        mName = bean.getObjectName();
        setStatus(bean.getState());
        setupFilesFromBean(bean);
    }

    /**
     * Each JSON value is stored through toString, so numbers and nested objects become their text
     * form. Null content yields null, and unparsable content throws IllegalStateException in place
     * of the parser's exception.
     */
    public static Map<String, String> getParamsFromBean(UpListBean data) {
        String jsonString = data.getContent();
        if (jsonString != null) {
            JSONObject jo = null;
            try {
                jo = JSON.parseObject(jsonString);
            } catch (JSONException e) {
                e.printStackTrace();
                throw new IllegalStateException("cann't parse UpListBean to JSON");
            }
            if (jo != null) {
                Map<String, String> map = new HashMap<String, String>();
                for (String key : jo.keySet()) {
                    Object value = jo.get(key);
                    map.put(key, value.toString());
                }
                return map;
            }
        }
        return null;
    }

    /**
     * Entries containing ageView are treated as local paths and attached, keyed by the name from
     * Utils.getimagename, but only if the file exists. Every other entry adds that name to a
     * comma-joined list in imagefilename that keeps a trailing comma; for example, two entries
     * named n1 and n2 give n1,n2 followed by a comma.
     */
    public void setupFilesFromBean(UpListBean data) {
        String files = data.getFiles();
        if (files != null) {
            //list the uploaedimages
            StringBuilder sb = new StringBuilder();
            Map<String,File> map=new HashMap<String, File>();
            String[] tmp = files.split(",");
            for (String filename : tmp) {
                if (filename != null) {
                    String shortname = Utils.getimagename(filename);
                    if(filename.indexOf("ageView")!=-1){
                        
                        File file=new File(filename);
                        if(file.exists())
                        map.put(shortname, file);
                    }else{
                        sb.append(shortname);
                        sb.append(",");
                    }
                   
                }
            }
            setFiles(map);
            getPostParams().put("imagefilename", sb.toString());
        }
    }

    /**
     * Types 1 and 2 map to the same endpoint; any other type leaves the URL null.
     */
    public static String getUrlFromBean(UpListBean data) {
        String url = null;
        if (data.getType() == 1) {
            url= "http://api.upload-service.example/Interaction/createaction.ashx";
        } else if (data.getType() == 2) {
            url= "http://api.upload-service.example/Interaction/createaction.ashx";
        }
        return url;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public long getTotalProgress() {
        return mTotalProgress;
    }

    public void setTotalProgress(long progress) {
        mTotalProgress = progress;
    }

}
