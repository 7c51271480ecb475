/*
 * Keeps a set of string settings, read from an XML document, in the SharedPreferences file
 * "app_xml_set" and refreshes them from a server. init and reLoad copy the bundled asset app.xml
 * to a file under Util.getSDPath() if that file is absent, then parse the file. load parses the
 * asset only while no version is stored, then asks the API for a version and url and downloads and
 * parses that url on a new thread when the version is newer. Both parse paths store each item
 * element's key and value attributes as strings and the appdata element's versionid as an int. One
 * lazily created instance holds the preferences and the current parser, and callers read values
 * through getSharedPreferences with the key constants below.
 */
package com.welbeno.aileguang.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.model.Data;
import com.otech.yoda.simplehttp.SimpleHttp;
import com.otech.yoda.utils.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class PullParseXML {
    /**
     * Created on the first getInstance call, so every caller shares the same parser and
     * preferences fields.
     */
    private static PullParseXML sInstance;

    /**
     * Synchronized so two threads calling at once cannot each build an instance; init and the
     * other methods are not synchronized.
     */
    public static synchronized PullParseXML getInstance()
    {
        if (sInstance == null) {
            sInstance = new PullParseXML();
        }
        return sInstance;
    }

    private PullParseXML() {
    }
    /**
     * Parses the copy on storage only if no parser has been created yet, so a second init call
     * does nothing; use reLoad to parse again.
     */
    public void init(Context context){
        ensure(context);
    }
    /**
     * Non-null once a parse has started; ensure treats a non-null value as already loaded, and
     * read overwrites it with the parser for its own stream.
     */
    private XmlPullParser mXmlPullParser;
    /**
     * Static and computed once by ensure_path, so it keeps the same absolute file path for as long
     * as the class stays loaded.
     */
    private static String path;
    /**
     * Builds the path as the directory from Util.getSDPath(), then the package name, then app.xml.
     * It creates the directory first so the FileOutputStream in copy has a parent to write into.
     */
    private void ensure_path(Context context){
        if(path==null || path.equals("")) {
            // The result of mkdirs is not checked; if the directory cannot be made, the later
            // FileOutputStream throws and copy's catch prints the trace.
            File file = new File(Util.getSDPath()+File.separator+context.getPackageName());
            if(!file.exists()) file.mkdirs();
            path = file.getAbsolutePath()+File.separator+"app.xml";
        }
    }
    /**
     * Writes the bundled asset app.xml to path, but only when no file exists there. The asset is
     * opened before ensure_path, so a missing asset throws into the outer catch before any
     * directory is created.
     */
    private void copy(Context context){
        InputStream in = null;
        OutputStream os = null;
        try {
            in = context.getAssets().open("app.xml");
            ensure_path(context);
            File dest_file = new File(path);
            // An existing file is never overwritten, so once a copy is on storage it is what
            // ensure parses, even if the bundled asset later differs.
            if(!dest_file.exists()){
                try {
                    // Copies in 1 KB chunks; for example, a 2500-byte asset is read as 1024, 1024
                    // and 452 bytes, then read returns -1 and the loop ends.
                    byte[] buffer = new byte[1024];
                    int count = 0;
                    os = new FileOutputStream(dest_file);
                    // Only count bytes are written each pass, so the unused tail of the buffer
                    // left from a longer earlier read never reaches the file.
                    while((count=in.read(buffer))!=-1){
                        os.write(buffer, 0, count);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }finally{
                    // Closing inside this finally means a failed copy still releases both streams.
                    // Any exception from close goes to the outer catch.
                    if(in!=null)
                        in.close();
                    if(os!=null) {
                        os.flush();
                        os.close();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Forces a new parse by clearing the parser first. Because copy skips an existing file, this
     * re-reads the file already on storage, not the asset.
     */
    public void reLoad(Context context){
        mXmlPullParser = null;
        ensure(context);
    }
    /**
     * Parses the file at path into the preferences, unless a parser already exists.
     */
    private void ensure(Context context){
        if(mXmlPullParser==null) {
            try {
                // Must run before the FileInputStream below, since it also sets path through
                // ensure_path; without it path could still be null on the first call.
                copy(context);
                InputStream in = new FileInputStream(path);

                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                mXmlPullParser = factory.newPullParser();
                mXmlPullParser.setInput(in, "UTF-8");
                // The preference field must exist before the first start tag, because both the
                // appdata and item branches write to it.
                ensurePreferences(context);
                int eventType = mXmlPullParser.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_TAG:
                            String tagName = mXmlPullParser.getName();
                            if ("appdata".equals(tagName)) {
                                // Stays 0 when the appdata tag has no versionid attribute, so such
                                // a document stores version 0.
                                int version=0;
                                int attrCount = mXmlPullParser.getAttributeCount();
                                for (int i = 0; i < attrCount; i++) {
                                    String attrName = mXmlPullParser.getAttributeName(i);
                                    if (attrName.equals(VERSIONID)) {
                                        // A non-numeric value throws NumberFormatException, which
                                        // the outer catch handles by abandoning the whole parse;
                                        // tags after it are not stored.
                                        version = Integer.parseInt(mXmlPullParser.getAttributeValue(i));
                                    }
                                }
                                // Committed as soon as the appdata start tag is seen. If appdata
                                // encloses the items, the version is saved before any item, and a
                                // failure partway leaves the new version stored with only the
                                // earlier items.
                                sPref.edit().putInt(VERSIONID,version).commit();
                            }
                            if ("item".equals(tagName)) {
                                // A missing value attribute stores an empty string; a missing key
                                // leaves key empty, and the check below then skips the item.
                                String key = "";
                                String value = "";

                                int attrCount = mXmlPullParser.getAttributeCount();
                                for (int i = 0; i < attrCount; i++) {
                                    String attrName = mXmlPullParser.getAttributeName(i);
                                    if (attrName.equals("key")){
                                        key=mXmlPullParser.getAttributeValue(i);
                                    }
                                    if (attrName.equals("value")){
                                        value=mXmlPullParser.getAttributeValue(i);
                                    }
                                }

                                // Each item is committed on its own, so a duplicate key is
                                // overwritten by the later item, and a parse error keeps every
                                // item already written.
                                if(key!=null && !key.equals(""))
                                    sPref.edit().putString(key,value).commit();
                            }
                            break;
                        default:
                            break;
                    }
                    // next advances to the following event; the loop ends at END_DOCUMENT, and a
                    // malformed document throws into the catch instead.
                    eventType = mXmlPullParser.next();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Parses the given stream with the same rules as ensure, writing appdata's versionid and each
     * item's key and value into the preferences. It also replaces mXmlPullParser with the parser
     * for this stream.
     */
    private void read(Context context,InputStream in){
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            mXmlPullParser = factory.newPullParser();
            mXmlPullParser.setInput(in, "UTF-8");
            // Needed because read can be the first method to touch the preferences, for example
            // when load downloads on its thread.
            ensurePreferences(context);
            int eventType = mXmlPullParser.getEventType();
            while(eventType!=XmlPullParser.END_DOCUMENT){
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String tagName = mXmlPullParser.getName();
                        if("appdata".equals(tagName)){
                            int version=0;
                            int attrCount = mXmlPullParser.getAttributeCount();
                            for (int i = 0; i < attrCount; i++) {
                                String attrName=mXmlPullParser.getAttributeName(i);
                                if(attrName.equals(VERSIONID)){
                                    version=Integer.parseInt(mXmlPullParser.getAttributeValue(i));
                                }
                            }
                            // A missing versionid stores 0 here as well, so load will parse the
                            // bundled asset again on its next call.
                            sPref.edit().putInt(VERSIONID,version).commit();
                        }
                        if("item".equals(tagName)){
                            String key="";
                            String value="";

                            int attrCount = mXmlPullParser.getAttributeCount();
                            for (int i = 0; i < attrCount; i++) {
                                String attrName=mXmlPullParser.getAttributeName(i);
                                if(attrName.equals("key")){
                                    key=mXmlPullParser.getAttributeValue(i);
                                }
                                if(attrName.equals("value")){
                                    value=mXmlPullParser.getAttributeValue(i);
                                }
                            }

                            // Empty keys are skipped and later duplicates overwrite earlier ones,
                            // as in ensure.
                            if(key!=null && !key.equals(""))
                                sPref.edit().putString(key, value).commit();
                        }
                        break;
                    default:
                        break;
                }
                eventType = mXmlPullParser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Seeds the preferences from the bundled asset when no version is stored. It then asks the
     * server for a newer document, whose download and parse finish later on another thread, after
     * load has returned.
     */
    public void load(final Context context){
        try {
            ensurePreferences(context);
            // A stored 0 means either nothing has been parsed yet or the last document had no
            // versionid, and both cases re-read the asset.
            int version=sPref.getInt(VERSIONID,0);
            // When the stored version is non-zero, the asset is not read again and only the server
            // check below runs.
            if(version==0){
                InputStream in = context.getAssets().open("app.xml");
                read(context,in);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The request runs even if the asset step above threw, since that exception is caught
        // first. The error listener is null, so a failed request only skips the update.
        ApiFactory.getApi(context).getAppXMLbySystemConfigID(context,"", new Response.Listener<ApiResponse<Data>>() {
            @Override
            public void onResponse(ApiResponse<Data> res) {
                // The result is used only when handleResponse accepts the response and it has a
                // first object.
                if (ApiRequest.handleResponse(context, res)) {
                    Data obj = res.getFirstObject();
                    if (obj != null) {
                        try {
                            // result has the form "versionid,url"
                            String[] items = obj.getResult().split(",");
                            // A result with no comma gives one item and is ignored. Only the text
                            // between the first and second comma is used as the url.
                            if(items.length>1) {
                                int versionid = Integer.parseInt(items[0]);
                                final String url = items[1];
                                // For example, result "5,u" with stored version 3 gives 5 > 3 and
                                // downloads u; with stored version 5 or higher nothing is fetched.
                                int old_version = sPref.getInt(VERSIONID, 0);
                                // The stored version changes only when read reaches an appdata tag
                                // in the downloaded document, so a failed download leaves the old
                                // version and the next load asks again.
                                if (versionid > old_version) {
                                    // The download and parse run on a new thread, off the thread
                                    // that delivers the response, and the preferences are updated
                                    // when that thread finishes.
                                    new Thread(){
                                        @Override
                                        public void run() {
                                            try {
                                                InputStream in = SimpleHttp.getInstance().get(url).asStream();
                                                read(context,in);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }.start();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        },null);
    }
    /**
     * Shared by both parse paths and by getSharedPreferences; it stays null until
     * ensurePreferences is first called with a Context.
     */
    private SharedPreferences sPref;
    /**
     * Opens "app_xml_set" with mode 0, which is Context.MODE_PRIVATE, and keeps it so later calls
     * ignore their Context.
     */
    private void ensurePreferences(Context context) {
        if (sPref == null) {
            sPref = context.getSharedPreferences("app_xml_set",0);
        }
    }
    /**
     * Returns the store every parse writes to; values are read from it with the constants below as
     * keys.
     */
    public SharedPreferences getSharedPreferences(Context context) {
        ensurePreferences(context);
        return sPref;
    }
    /**
     * Used both as the attribute name looked for on appdata and as the int preference key. Each
     * other constant equals its own name and reads the string stored for an item whose key
     * attribute has that text.
     */
    public static final String VERSIONID="versionid";//版本
    //第一页
    public static final String FIRST_PAGE_INTERACTION_TITLE="FIRST_PAGE_INTERACTION_TITLE";
    public static final String FIRST_PAGE_NEWSSQUARE_TITLE="FIRST_PAGE_NEWSSQUARE_TITLE";
    public static final String FIRST_PAGE_NEWS_TITLE="FIRST_PAGE_NEWS_TITLE";
    public static final String FIRST_PAGE_PRODUCT_TITLE="FIRST_PAGE_PRODUCT_TITLE";
    public static final String FIRST_PAGE_OWNER_TITLE="FIRST_PAGE_OWNER_TITLE";

    //异业交往page
    public static final String INTERACTION_PAGE_TITLE="INTERACTION_PAGE_TITLE";
    public static final String INTERACTION_PAGE_DISCUSS_TITLE="INTERACTION_PAGE_DISCUSS_TITLE";
    public static final String INTERACTION_PAGE_PUBLISH_TITLE="INTERACTION_PAGE_PUBLISH_TITLE";
    public static final String INTERACTION_PAGE_DISCUSSDETAIL_TITLE="INTERACTION_PAGE_DISCUSSDETAIL_TITLE";
    public static final String INTERACTION_PAGE_SELECTTYPE_TITLE="INTERACTION_PAGE_SELECTTYPE_TITLE";
    //商圈资讯
    public static final String NEWS_PAGE_TITLE="NEWS_PAGE_TITLE";
    //供求信息
    public static final String PRODUCTLIST_PAGE_TITLE="PRODUCTLIST_PAGE_TITLE";
    public static final String PRODUCTLIST_PAGE_RIGHTMENU_ALLTYPE_TITLE="PRODUCTLIST_PAGE_RIGHTMENU_ALLTYPE_TITLE";
    public static final String PRODUCTLIST_PAGE_RIGHTMENU_SELECTMARKET_TITLE="PRODUCTLIST_PAGE_RIGHTMENU_SELECTMARKET_TITLE";
    //店主
    public static final String OWNERFIRST_PAGE_TITLE="OWNERFIRST_PAGE_TITLE";
    public static final String OWNERFIRST_PAGE_MYINFO_TITLE="OWNERFIRST_PAGE_MYINFO_TITLE";
    public static final String OWNERFIRST_PAGE_STOREINFO_TITLE="OWNERFIRST_PAGE_STOREINFO_TITLE";
    public static final String OWNERFIRST_PAGE_MYGOODS_TITLE="OWNERFIRST_PAGE_MYGOODS_TITLE";
    public static final String OWNERFIRST_PAGE_MYFRIEND_TITLE="OWNERFIRST_PAGE_MYFRIEND_TITLE";
    //店主登陆后，店主无权限提示
    public static final String OWNERLOGIN_NOPERMISSION_PAGE_TEXT="OWNERLOGIN_NOPERMISSION_PAGE_TEXT";
    //二维码名片
    public static final String MYQRCODE_PAGE_TEXT="MYQRCODE_PAGE_TEXT";
    //店主注册
    public static final String OWNERREGISTER_PAGE_USERPLACEHOLDER="OWNERREGISTER_PAGE_USERPLACEHOLDER";
    public static final String OWNERREGISTER_PAGE_PASSWORDPLACEHOLDER="OWNERREGISTER_PAGE_PASSWORDPLACEHOLDER";
    public static final String OWNERREGISTER_PAGE_PROTOCOL_TITLE="OWNERREGISTER_PAGE_PROTOCOL_TITLE";
    public static final String OWNERREGISTER_PAGE_PROTOCOL_CONTENTURL="OWNERREGISTER_PAGE_PROTOCOL_CONTENTURL";
    //店主注册成功
    public static final String OWNERREGISTERSUCCESS_PAGE_TEXT="OWNERREGISTERSUCCESS_PAGE_TEXT";
    //店主个人信息
    public static final String MYPROFILE_PAGE_TITLE="MYPROFILE_PAGE_TITLE";
    public static final String MYPROFILE_PAGE_USERIMAGE_TITLE="MYPROFILE_PAGE_USERIMAGE_TITLE";
    public static final String MYPROFILE_PAGE_USERIMAGE_PLACEHOLDER="MYPROFILE_PAGE_USERIMAGE_PLACEHOLDER";
    public static final String MYPROFILE_PAGE_NICKNAME_TITLE="MYPROFILE_PAGE_NICKNAME_TITLE";
    public static final String MYPROFILE_PAGE_NICKNAME_PLACEHOLDER="MYPROFILE_PAGE_NICKNAME_PLACEHOLDER";
    public static final String MYPROFILE_PAGE_USERPHONE_TITLE="MYPROFILE_PAGE_USERPHONE_TITLE";
    public static final String MYPROFILE_PAGE_USERPHONE_PLACEHOLDER="MYPROFILE_PAGE_USERPHONE_PLACEHOLDER";
    public static final String MYPROFILE_PAGE_QQ_TITLE="MYPROFILE_PAGE_QQ_TITLE";
    public static final String MYPROFILE_PAGE_QQ_PLACEHOLDER="MYPROFILE_PAGE_QQ_PLACEHOLDER";
    public static final String MYPROFILE_PAGE_COMPANYNAME_TITLE="MYPROFILE_PAGE_COMPANYNAME_TITLE";
    public static final String MYPROFILE_PAGE_COMPANY_PLACEHOLDER="MYPROFILE_PAGE_COMPANY_PLACEHOLDER";
    public static final String MYPROFILE_PAGE_POSITION_TITLE="MYPROFILE_PAGE_POSITION_TITLE";
    public static final String MYPROFILE_PAGE_POSITION_PLACEHOLDER="MYPROFILE_PAGE_POSITION_PLACEHOLDER";
    public static final String MYPROFILE_PAGE_ADDLABEL_PLACEHOLDER="MYPROFILE_PAGE_ADDLABEL_PLACEHOLDER";
    public static final String MYPROFILE_PAGE_USERADDRESS_TITLE="MYPROFILE_PAGE_USERADDRESS_TITLE";
    public static final String MYPROFILE_PAGE_USERADDRESS_PLACEHOLDER="MYPROFILE_PAGE_USERADDRESS_PLACEHOLDER";
    //店铺信息
    public static final String STOREINFO_PAGE_TITLE="STOREINFO_PAGE_TITLE";
    public static final String STOREINFO_PAGE_STOREIMAGE_TITLE="STOREINFO_PAGE_STOREIMAGE_TITLE";
    public static final String STOREINFO_PAGE_STORENAME_TITLE="STOREINFO_PAGE_STORENAME_TITLE";
    public static final String STOREINFO_PAGE_STORENAME_PLACEHOLDER="STOREINFO_PAGE_STORENAME_PLACEHOLDER";
    public static final String STOREINFO_PAGE_LICENSE_TITLE="STOREINFO_PAGE_LICENSE_TITLE";
    public static final String STOREINFO_PAGE_MARKET_TITLE="STOREINFO_PAGE_MARKET_TITLE";
    public static final String STOREINFO_PAGE_MARKET_PLACEHOLDER="STOREINFO_PAGE_MARKET_PLACEHOLDER";
    public static final String STOREINFO_PAGE_CELLPHONE_TITLE="STOREINFO_PAGE_CELLPHONE_TITLE";
    public static final String STOREINFO_PAGE_CELLPHONE_PLACEHOLDER="STOREINFO_PAGE_CELLPHONE_PLACEHOLDER";
    public static final String STOREINFO_PAGE_QQ_TITLE="STOREINFO_PAGE_QQ_TITLE";
    public static final String STOREINFO_PAGE_QQ_PLACEHOLDER="STOREINFO_PAGE_QQ_PLACEHOLDER";
    public static final String STOREINFO_PAGE_GOODSTYPE_TITLE="STOREINFO_PAGE_GOODSTYPE_TITLE";
    public static final String STOREINFO_PAGE_GOODSTYPE_PLACEHOLDER="STOREINFO_PAGE_GOODSTYPE_PLACEHOLDER";
    public static final String STOREINFO_PAGE_LABEL_PLACEHOLDER="STOREINFO_PAGE_LABEL_PLACEHOLDER";
    public static final String STOREINFO_PAGE_STOREDESC_TITLE="STOREINFO_PAGE_STOREDESC_TITLE";
    public static final String STOREINFO_PAGE_STOREDESC_PLACEHOLDER="STOREINFO_PAGE_STOREDESC_PLACEHOLDER";
    //添加或编辑商品
    public static final String ADDOREDITMYGOODS_PAGE_ADD_TITLE="ADDOREDITMYGOODS_PAGE_ADD_TITLE";
    public static final String ADDOREDITMYGOODS_PAGE_EDIT_TITLE="ADDOREDITMYGOODS_PAGE_EDIT_TITLE";
    public static final String ADDOREDITMYGOODS_PAGE_ADDPIC_PLACEHOLDER="ADDOREDITMYGOODS_PAGE_ADDPIC_PLACEHOLDER";
    public static final String ADDOREDITMYGOODS_PAGE_GOODSNAME_PLACEHOLDER="ADDOREDITMYGOODS_PAGE_GOODSNAME_PLACEHOLDER";
    public static final String ADDOREDITMYGOODS_PAGE_GOODSDESC_PLACEHOLDER="ADDOREDITMYGOODS_PAGE_GOODSDESC_PLACEHOLDER";
    public static final String ADDOREDITMYGOODS_PAGE_ADDLABEL_PLACEHOLDER="ADDOREDITMYGOODS_PAGE_ADDLABEL_PLACEHOLDER";
    public static final String ADDOREDITMYGOODS_PAGE_EDITITEM_EDIT_TITLE="ADDOREDITMYGOODS_PAGE_EDITITEM_EDIT_TITLE";
    public static final String ADDOREDITMYGOODS_PAGE_EDITITEM_DELETE_TITLE="ADDOREDITMYGOODS_PAGE_EDITITEM_DELETE_TITLE";
    public static final String ADDOREDITMYGOODS_PAGE_EDITITEM_ON_TITLE="ADDOREDITMYGOODS_PAGE_EDITITEM_ON_TITLE";
    public static final String ADDOREDITMYGOODS_PAGE_EDITITEM_OFF_TITLE="ADDOREDITMYGOODS_PAGE_EDITITEM_OFF_TITLE";
    public static final String ADDOREDITMYGOODS_PAGE_DELETEGOODS_TIPS="ADDOREDITMYGOODS_PAGE_DELETEGOODS_TIPS";
    //我的商品
    public static final String MYGOODS_PAGE_TITLE="MYGOODS_PAGE_TITLE";
    public static final String MYGOODS_PAGE_RIGHTMENU_ALLGOODS_TITLE="MYGOODS_PAGE_RIGHTMENU_ALLGOODS_TITLE";
    public static final String MYGOODS_PAGE_RIGHTMENU_ONGOODS_TITLE="MYGOODS_PAGE_RIGHTMENU_ONGOODS_TITLE";
    public static final String MYGOODS_PAGE_RIGHTMENU_OFFGOODS_TITLE="MYGOODS_PAGE_RIGHTMENU_OFFGOODS_TITLE";
    public static final String MYGOODS_PAGE_NOGOODS_TITLE="MYGOODS_PAGE_NOGOODS_TITLE";
    //搜索列表
    public static final String SEARCH_PAGE_RIGHTMENU_SELECTTYPE_TITLE="SEARCH_PAGE_RIGHTMENU_SELECTTYPE_TITLE";
    public static final String SEARCH_PAGE_RIGHTMENU_GOODS_TITLE="SEARCH_PAGE_RIGHTMENU_GOODS_TITLE";
    public static final String SEARCH_PAGE_RIGHTMENU_STORE_TITLE="SEARCH_PAGE_RIGHTMENU_STORE_TITLE";
    public static final String SEARCH_PAGE_RIGHTMENU_ALLTYPE_TITLE="SEARCH_PAGE_RIGHTMENU_ALLTYPE_TITLE";
    //关于我们
    public static final String ABOUT_PAGE_PROTOCOL_TITLE="ABOUT_PAGE_PROTOCOL_TITLE";
    public static final String ABOUT_PAGE_PROTOCOL_CONTENTURL="ABOUT_PAGE_PROTOCOL_CONTENTURL";
    public static final String ABOUT_PAGE_COMPANY_NAME="ABOUT_PAGE_COMPANY_NAME";
    //店铺详情
    public static final String STOREDETAIL_PAGE_STOREINFO_TITLE="STOREDETAIL_PAGE_STOREINFO_TITLE";
    public static final String STOREDETAIL_PAGE_STORENAME_TITLE="STOREDETAIL_PAGE_STORENAME_TITLE";
    public static final String STOREDETAIL_PAGE_QQ_TITLE="STOREDETAIL_PAGE_QQ_TITLE";
    public static final String STOREDETAIL_PAGE_URL_TITLE="STOREDETAIL_PAGE_URL_TITLE";
    public static final String STOREDETAIL_PAGE_CONTACT_TITLE="STOREDETAIL_PAGE_CONTACT_TITLE";
    public static final String STOREDETAIL_PAGE_ADDRESS_TITLE="STOREDETAIL_PAGE_ADDRESS_TITLE";
    public static final String STOREDETAIL_PAGE_GOODSNAME_TITLE="STOREDETAIL_PAGE_GOODSNAME_TITLE";
    public static final String STOREDETAIL_PAGE_RECOMMEND_TITLE="STOREDETAIL_PAGE_RECOMMEND_TITLE";
    public static final String STOREDETAIL_PAGE_MARKETADMIN_TITLE="STOREDETAIL_PAGE_MARKETADMIN_TITLE";
    public static final String STOREDETAIL_PAGE_MARKETUSER_TITLE="STOREDETAIL_PAGE_MARKETUSER_TITLE";
    //讨论
    public static final String DISCUSS_PAGE_DISCUSS_TITLE="DISCUSS_PAGE_DISCUSS_TITLE";
    public static final String DISCUSS_PAGE_ALLDISCUSS_TITLE="DISCUSS_PAGE_ALLDISCUSS_TITLE";
    //添加朋友
    public static final String ADDFRIEND_PAGE_TITLE="ADDFRIEND_PAGE_TITLE";
    public static final String ADDFRIEND_PAGE_USERIMAGE="ADDFRIEND_PAGE_USERIMAGE";
    public static final String ADDFRIEND_PAGE_NICKNAME="ADDFRIEND_PAGE_NICKNAME";
    public static final String ADDFRIEND_PAGE_USERPHONE="ADDFRIEND_PAGE_USERPHONE";
    public static final String ADDFRIEND_PAGE_USERADDRESS="ADDFRIEND_PAGE_USERADDRESS";
    public static final String ADDFRIEND_PAGE_BUTTON_TITLE="ADDFRIEND_PAGE_BUTTON_TITLE";
    //朋友详细
    public static final String FRIENDDETAIL_PAGE_TITLE="FRIENDDETAIL_PAGE_TITLE";
    public static final String FRIENDDETAIL_PAGE_BUTTON_TITLE="FRIENDDETAIL_PAGE_BUTTON_TITLE";
    //右边菜单
    public static final String RIGHTMENU_MYQRCODECARD_TITLE="RIGHTMENU_MYQRCODECARD_TITLE";
    public static final String RIGHTMENU_MYFAVORITE_TITLE="RIGHTMENU_MYFAVORITE_TITLE";
    public static final String RIGHTMENU_DYNAMIC_TITLE="RIGHTMENU_DYNAMIC_TITLE";
    public static final String RIGHTMENU_PAGE_MYFRIEND_TITLE="RIGHTMENU_PAGE_MYFRIEND_TITLE";
    public static final String RIGHTMENU_PAGE_SYSTEMMESSAGE_TITLE="RIGHTMENU_PAGE_SYSTEMMESSAGE_TITLE";
    public static final String RIGHTMENU_PAGE_INFOSQUARE_TITLE="RIGHTMENU_PAGE_INFOSQUARE_TITLE";
    public static final String RIGHTMENU_PAGE_MYBROWSE_TITLE="RIGHTMENU_PAGE_MYBROWSE_TITLE";
    //左边菜单
    public static final String LEFTMENU_PAGE_CURRENTCITY_TITLE="LEFTMENU_PAGE_CURRENTCITY_TITLE";
    //系统通知
    public static final String SYSTEMMESSAGE_PAGE_ADDFRIENDREQUEST="SYSTEMMESSAGE_PAGE_ADDFRIENDREQUEST";
    public static final String SYSTEMMESSAGE_PAGE_ADDFRIENDREQUESTPASS="SYSTEMMESSAGE_PAGE_ADDFRIENDREQUESTPASS";
    //标题
    public static final String GLOBAL_APP_TITLE="GLOBAL_APP_TITLE";
    //用户注册
    public static final String USERREGISTER_PAGE_PROTOCOL_TITLE="USERREGISTER_PAGE_PROTOCOL_TITLE";
}
