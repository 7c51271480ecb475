/*
 * Implements the Api interface without any network traffic: nearly every method returns null at
 * once and never calls the success or error listener it is given. Three exhibition calls do reach
 * their listener. One passes a null response on the spot, one builds nineteen numbered areas and
 * delivers them before returning, and one builds twenty blank exhibitors and delivers them 300 ms
 * later through a Handler on the calling thread. Those three return a fresh unsent request from
 * createMockRequest. The class keeps no fields, so no call can affect the result of another.
 */
package com.welbeno.aileguang.api;

import android.content.Context;
import android.os.Handler;

import com.android.volley.Response;
import com.welbeno.aileguang.model.Advertisement;
import com.welbeno.aileguang.model.Clothes;
import com.welbeno.aileguang.model.ClothesDetail;
import com.welbeno.aileguang.model.CollocationDetailNode;
import com.welbeno.aileguang.model.CollocationInfo;
import com.welbeno.aileguang.model.Data;
import com.welbeno.aileguang.model.Feature;
import com.welbeno.aileguang.model.FriendNode;
import com.welbeno.aileguang.model.FriendWardrobeAuth;
import com.welbeno.aileguang.model.Gadvert;
import com.welbeno.aileguang.model.Galbum;
import com.welbeno.aileguang.model.Gassortment;
import com.welbeno.aileguang.model.Gdynamic;
import com.welbeno.aileguang.model.GebagDetail;
import com.welbeno.aileguang.model.GebagGoods;
import com.welbeno.aileguang.model.GebagGoodsDetail;
import com.welbeno.aileguang.model.Gfavorite;
import com.welbeno.aileguang.model.Gfirstentity;
import com.welbeno.aileguang.model.GfirstentityPiazza;
import com.welbeno.aileguang.model.Gfriend;
import com.welbeno.aileguang.model.GgroupList;
import com.welbeno.aileguang.model.Ginfor;
import com.welbeno.aileguang.model.GinformationDetail;
import com.welbeno.aileguang.model.GinformationMy;
import com.welbeno.aileguang.model.GinformationType;
import com.welbeno.aileguang.model.Ginteraction;
import com.welbeno.aileguang.model.GinteractionTypeList;
import com.welbeno.aileguang.model.Ginteractiondiscuss;
import com.welbeno.aileguang.model.GinteractiondiscussList;
import com.welbeno.aileguang.model.Ginteractiontype;
import com.welbeno.aileguang.model.Gmessage;
import com.welbeno.aileguang.model.GmixEntity;
import com.welbeno.aileguang.model.GmyDynamic;
import com.welbeno.aileguang.model.GnewPublish;
import com.welbeno.aileguang.model.Gnews;
import com.welbeno.aileguang.model.Gphoto;
import com.welbeno.aileguang.model.GphotoDiscuss;
import com.welbeno.aileguang.model.GrecentCity;
import com.welbeno.aileguang.model.GrecommendEntity;
import com.welbeno.aileguang.model.Gsearchkeywords;
import com.welbeno.aileguang.model.GsecondEntityDetail;
import com.welbeno.aileguang.model.Gsecondentity;
import com.welbeno.aileguang.model.Gsecondentityfavorite;
import com.welbeno.aileguang.model.Gshopentity;
import com.welbeno.aileguang.model.GsystemTips;
import com.welbeno.aileguang.model.Gsystemmessage;
import com.welbeno.aileguang.model.Gthirdentity;
import com.welbeno.aileguang.model.GthirdentityMy;
import com.welbeno.aileguang.model.Gthirdentitydiscuss;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.model.GusersCount;
import com.welbeno.aileguang.model.MainTips;
import com.welbeno.aileguang.model.MyCenterInfo;
import com.welbeno.aileguang.model.TableTrace;
import com.welbeno.aileguang.model.Texhibition;
import com.welbeno.aileguang.model.Texhibitionarea;
import com.welbeno.aileguang.model.Texhibitor;
import com.welbeno.aileguang.model.Tgoods;
import com.welbeno.aileguang.model.Tgoodstype;
import com.welbeno.aileguang.model.Tindustry;
import com.welbeno.aileguang.model.VersionData;
import com.otech.yoda.simplehttp.CustomMultiPartEntity;
import com.otech.yoda.simplehttp.SimpleHttpException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields, so every instance behaves the same and instances can be swapped freely. Callers
 * must expect a null return from almost every method, and no listener call from most of them.
 */
public class MockApiClient implements Api {

    /**
     * Builds a new client on every call instead of caching one. The context argument is never
     * read, so any value, including null, yields an identical client.
     */
    public static Api getInstance(Context context){
        return new MockApiClient();
    }

    /**
     * Returns null without building a request; the session key and user ID go unread and neither
     * listener runs, so a caller that waits for a callback gets none.
     */
    @Override
    public ApiRequest<String> test(Context context, String sessionKey,String userID,Response.Listener<ApiResponse<String>> listener,Response.ErrorListener errorlistenner) {
        return null;
    }

    //发送验证码
    @Override
    public ApiRequest<?> sendSMS(Context context, Response.Listener<ApiResponse<Data>> listener,Response.ErrorListener errorListener,String date){
        // Neither listener fires and null comes back, so any follow-up a caller places in
        // onResponse, such as starting a resend countdown, never runs; the date argument is not
        // read.
        return null;
    }
    @Override
    public ApiRequest<?> sendSMSByAccount(Context context, Response.Listener<ApiResponse<Data>> listener,Response.ErrorListener errorListener,String date){
        // Same contract as sendSMS: null return, no callback, all arguments unread.
        return null;
    }
    //获取版本号
    @Override
    public ApiRequest<?> checkAndroidVersion(Context context,String localVersionId,String sessionKey,Response.Listener<ApiResponse<VersionData>> listener,Response.ErrorListener errorListener){
        // No VersionData is produced, so localVersionId is never compared with anything; the
        // caller gets null and no listener call.
        return null;
    }

    //获取城市列表
    @Override
    public ApiRequest<?> getCityArea(Context context,String sessionKey,Response.Listener<ApiResponse<GrecentCity>> listener,Response.ErrorListener errorListener){
        // No GrecentCity data reaches the listener, since onResponse is never invoked, and the
        // session key is ignored.
        return null;
    }


    //获取商平产品类型
    @Override
    public ApiRequest<?> getAllGoodsType(Context context,Response.Listener<ApiResponse<Tgoodstype>> listener,Response.ErrorListener errorListener){
        // The goods-type lookup produces nothing; a screen that builds its type filter from the
        // Tgoodstype response receives no entries through this client.
        return null;
    }



    //获取商平所属行业
    @Override
    public ApiRequest<?> getIndustry(Context context,Response.Listener<ApiResponse<Tindustry>> listener,Response.ErrorListener errorListener){
        // Returns null without touching either listener; no Tindustry entries are delivered.
        return null;
    }
    //获取所有栏目
    @Override
    public ApiRequest<?> getAllTableTrace(Context context,Response.Listener<ApiResponse<TableTrace>> listener,Response.ErrorListener errorListener){
        // Returns null; the TableTrace listener is never called, so no column list is ever
        // delivered.
        return null;
    }

    // register
    @Override
    public ApiRequest<?> addPhoneUser(Context context,String username, String password,String phoneNumber,Response.Listener<ApiResponse<Data>> listener, Response.ErrorListener errorListener){
        // Registration produces neither a Data response nor an error, and because the class has no
        // fields the username, password and phone number are not kept anywhere.
        return null;
    }
    @Override
    public ApiRequest<?> addSecondUser(Context context, String phoneNumber, String password, Response.Listener<ApiResponse<Data>> listener, Response.ErrorListener errorListener ){
        // Like addPhoneUser, records nothing and reports nothing; a later login with the same
        // phone number and password gets no answer either.
        return null;
    }
    //update user data
    @Override
    public ApiRequest<?>  updatePhoneUser(
           Context context,String phoneUserID,String nickName,String phoneNumber,String qQ,String gender
            ,String birthday,String companyName,String position,String cityID,String industryIDs
            ,String zodiac,String constellation,String labelids,String sessionKey
            , Response.Listener<ApiResponse<Void>> listener, Response.ErrorListener errorListener
    ){
        // All fourteen profile strings, from phoneUserID through sessionKey, are ignored and
        // nothing is stored; the Void listener never runs, so a save flow that waits for success
        // never gets that signal.
        return null;
    }
    // update photo
    @Override
    public ApiResponse<Guser> updatePhoneUserProfilePhoto(File photo
            ,String phoneUserID,String sessionKey
            ) throws  SimpleHttpException, IOException {
        // Unlike the callback methods, this one returns its ApiResponse directly and may throw;
        // here it throws nothing and returns null, so code that reads the Guser from the result
        // must test for null first. The photo file is never opened.
        return null;
    }
    //update background
    @Override
    public ApiResponse<Guser> updatePhoneUserBackground(File photo
            ,String phoneUserID,String sessionKey
        ) throws  SimpleHttpException, IOException {
        // Same shape as the profile photo upload: no exception, a null result, and the file left
        // untouched, so any returned Guser field access needs a null check.
        return null;
    }

    /**
     * Calls its listener with null as the response. onResponse runs synchronously inside this
     * call, before the request object is returned, so listener code must accept a null ApiResponse
     * and must not depend on the caller having stored the returned request yet.
     */
    @Override
    public ApiRequest<?> getExhibitionByExhibitionID(Context context, String exhibitionID, Response.Listener<ApiResponse<Texhibition>> listener, Response.ErrorListener errorListener) {
        // Runs on the caller's thread right away; exhibitionID is not consulted, so every ID
        // yields the same null answer, and errorListener is never used.
        listener.onResponse(null);
        // A non-null request comes back even though the listener already saw a null response, so a
        // caller cannot infer the response from the return value.
        return createMockRequest();
    }

    /**
     * No Guser reaches the listener, so a login never completes through this client; the login
     * name and password are not checked.
     */
    @Override
    public ApiRequest<?> phoneUserLogin(Context context, String loginName, String passWord, Response.Listener<ApiResponse<Guser>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * Neither password is compared or stored; the Void listener is not called, so the caller
     * cannot tell success from failure.
     */
    @Override
    public ApiRequest<?> modifyPhoneUserPassword(Context context, String phoneUserID, String oldPassword, String newPassword, String sessionkey, Response.Listener<ApiResponse<Void>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * The verify code and new password are not checked; a reset through this client leaves nothing
     * changed and reports nothing.
     */
    @Override
    public ApiRequest<?> resetPhoneUserPassword(Context context, String userName, String verifyCode, String newPassword, Response.Listener<ApiResponse<Void>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * Marking an exhibitor as favourite records nothing, since there are no fields to hold it;
     * both listeners stay silent.
     */
    @Override
    public ApiRequest<?> actFavoriteExhibitorByPhoneUserID(Context context, String phoneUserID, String exhibitorID, String exhibitionID, Response.Listener<ApiResponse<Void>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * Cancelling a favourite is likewise a no-op with a null return, so calling it without a prior
     * favourite behaves the same as calling it after one.
     */
    @Override
    public ApiRequest<?> actCancelFavoriteExhibitorByPhoneUserID(Context context, String phoneUserID, String exhibitorID, Response.Listener<ApiResponse<Void>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * Builds fixed areas and hands them to the listener before returning, so onResponse runs
     * synchronously on the calling thread. Any state the caller sets up after this call returns is
     * not yet in place when the callback runs. exhibitionID is ignored and errorListener is never
     * used.
     */
    @Override
    public ApiRequest<?> getAreaByExhibitionID(Context context, String exhibitionID, final Response.Listener<ApiResponse<Texhibitionarea>> listener, Response.ErrorListener errorListener) {
        final ApiResponse<Texhibitionarea> resp = new ApiResponse<Texhibitionarea>();
        // The success flag is set before the list is attached; both are in place before the
        // listener sees the object.
        resp.setStatus(true);
        List<Texhibitionarea> list = new ArrayList<Texhibitionarea>();
        // Starts at 1 and stops before 20, giving 19 areas: the first gets ID 1 and the last ID
        // 19, so no area has ID 0.
        for (int i =1; i < 20; i++ ) {
            Texhibitionarea obj = new Texhibitionarea();
            obj.setExhibitionAreaID(i);
            // Every area gets the same name string, so only the numeric ID tells entries apart.
            obj.setExhibitionAreaName("A区");
            list.add(obj);
        }
        resp.setList(list);
        // Called exactly once per call, with the same 19 entries whatever the arguments.
        listener.onResponse(resp);
        // A new request object is built for each call, so two calls never return the same
        // instance.
        return createMockRequest();
    }

    /**
     * Builds a page of blank exhibitors now and delivers it 300 ms later through a Handler bound
     * to the calling thread's Looper. The exhibition, area, page size and page number are ignored,
     * so every page, whether 1 or 50, returns the same 20 items and paging never runs out.
     */
    @Override
    public ApiRequest<?> getExhibitorByExhibitionIDWithPage(Context context, String exhibitionID, String exhibitionAreaID, String aPageofRows, String currentPage, final Response.Listener<ApiResponse<Texhibitor>> listener, Response.ErrorListener errorListener) {
        // Declared final so the anonymous Runnable below can capture it; the listener parameter is
        // final for the same reason.
        final ApiResponse<Texhibitor> resp = new ApiResponse<Texhibitor>();
        resp.setStatus(true);
        List<Texhibitor> list = new ArrayList<Texhibitor>();
        // i runs from 0 to 19, so exactly 20 exhibitors; aPageofRows is not read, so a request for
        // 10 rows still gets 20.
        for (int i =0; i < 20; i++ ) {
            Texhibitor obj = new Texhibitor();
            // Each exhibitor is default-constructed with no fields set, so whatever the listener
            // displays comes from Texhibitor defaults.
            list.add(obj);
        }
        resp.setList(list);
        // new Handler() with no arguments attaches to the Looper of the current thread, so this
        // method must be called from a thread that has one, such as the main thread; on a thread
        // without a Looper the constructor throws a RuntimeException. The Runnable later runs on
        // that same thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs at least 300 ms after posting; by then this method has already returned, so
                // the caller sees the return value before the callback, as with a queued network
                // request.
                listener.onResponse(resp);
            }
        }, 300);

        // Returned while delivery is still pending; nothing in this method links the returned
        // object to the posted Runnable, so holding or discarding it does not change whether the
        // listener fires.
        return createMockRequest();
    }

    /**
     * Builds a request object that is never sent, giving the methods that answer a non-null value
     * to return. The four leading constructor arguments are null and the response type is Void,
     * whatever the caller's listener type is.
     */
    public ApiRequest<?> createMockRequest() {
        // Each call allocates a new instance, and the class keeps no reference to it.
        return new ApiRequest<Void>(null, null, null, null, Void.class);
    }

    /**
     * Returns null; neither the user, exhibition nor exhibitor ID is read, and no Texhibitor
     * detail is delivered.
     */
    @Override
    public ApiRequest<?> getExhibitorByExhibitorIDandPhoneUserID(Context context, String phoneUserID, String exhibitionID, String exhibitorID, Response.Listener<ApiResponse<Texhibitor>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * Goods paging for an exhibitor returns null and calls no listener, unlike the exhibitor
     * paging above, which does deliver data.
     */
    @Override
    public ApiRequest<?> getGoodsByExhibitorandExhibitionIDWithPage(Context context, String exhibitionID, String exhibitorID, String aPageofRows, String currentPage, Response.Listener<ApiResponse<Tgoods>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * The keyword is not matched against anything; any keyword, including an empty one, gives the
     * same null result.
     */
    @Override
    public ApiRequest<?> getExhibitorByExhibitionIDandKeyWordWithPage(Context context, String exhibitionID, String exhibitionAreaID, String keyWord, String aPageofRows, String currentPage, Response.Listener<ApiResponse<Texhibitor>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * No Tgoods detail is produced for any goodsID.
     */
    @Override
    public ApiRequest<?> getGoodsByGoodsID(Context context, String goodsID, Response.Listener<ApiResponse<Tgoods>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * Keyword, exhibition and paging arguments are all unread; returns null with no callback.
     */
    @Override
    public ApiRequest<?> getGoodsByKeyWordandExhibitionIDWithPage(Context context, String keyWord, String exhibitionID, String aPageofRows, String currentPage, Response.Listener<ApiResponse<Tgoods>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * Returns null; the industry and exhibition filters have no effect.
     */
    @Override
    public ApiRequest<?> getGoodsByIndustryIDandExhibitionIDWithPage(Context context, String inustryID, String exhibitionID, String aPageofRows, String currentPage, Response.Listener<ApiResponse<Tgoods>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * Paging arguments arrive as strings here but are never parsed, so malformed values raise no
     * error.
     */
    @Override
    public ApiRequest<?> getNewsWithPage(Context context, String aPageofRows, String currentPage, Response.Listener<ApiResponse<Gnews>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * The numeric paging and placement arguments, parta and partb included, go unread; the
     * Advertisement listener is never called.
     */
    @Override
    public ApiRequest<?> getAdvertisementList(Context context, int apageofrows, int currentpage, int areaid, int parta, int partb, String sessionKey, Response.Listener<ApiResponse<Advertisement>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * No Gnews item is looked up; id and userid are ignored and null is returned.
     */
    @Override
    public ApiRequest<?> getNewsByNewsId(Context context, int id, int userid, Response.Listener<ApiResponse<Gnews>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * The paging, ordering, user, host and area arguments go unread; no Ginteraction list is ever
     * produced.
     */
    @Override
    public ApiRequest<?> getInteractionWithPage(Context context, int aPageofRows, int currentPage, int type, int orderid, int userid, int hostid, int areaID, String sessionKey, Response.Listener<ApiResponse<Ginteraction>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    @Override
    public ApiRequest<?> getInteractionByInterID(Context context, int interactionid, int userid, String sessionKey, Response.Listener<ApiResponse<Ginteraction>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    @Override
    public ApiRequest<?> getInteractiontype(Context context, Response.Listener<ApiResponse<Ginteractiontype>> listener, Response.ErrorListener errorListener) {
        return  null;
    }

    /**
     * A synchronous call that, unlike the file upload methods, declares no checked exceptions; it
     * returns null, so a caller reading the response must test for null.
     */
    @Override
    public ApiResponse<Void> addInteraction(String pathUrl, String title, String content, String typeid, String uid,int areaid,String sessionKey) {
        return  null;
    }


    /**
     * Discussion paging returns null; userId, interactionid and the page values are ignored.
     */
    @Override
    public ApiRequest<?> getInteractionDiscussByPage(Context context, int userId, int interactionid, String aPageofRows, String currentPage, String sessionKey, Response.Listener<ApiResponse<Ginteractiondiscuss>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * Posting a comment stores nothing and calls no listener, so a caller that refreshes the
     * thread in onResponse never refreshes.
     */
    @Override
    public ApiRequest<?> addInteractionDicuessByInterID(Context context, int interactionid, int userid, int touserid, String content, String sessionKey, Response.Listener<ApiResponse<Data>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * Deleting an interaction removes nothing and reports nothing; calling it twice for the same
     * ID behaves the same as calling it once.
     */
    @Override
    public ApiRequest<?> deleteInteractionByInterID(Context context, int interactionid, int userid, String sessionKey, Response.Listener<ApiResponse<Void>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    @Override
    public ApiRequest<?> deleteInteractionDiscussByID(Context context, int interactionid, String sessionKey, Response.Listener<ApiResponse<Void>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * Returns null; typeid, orderid and the paging values have no effect and no Gthirdentity list
     * is delivered.
     */
    @Override
    public ApiRequest<?> getThirdEntityPiazzaWithPage(Context context, int typeid, int orderid, int apageofrows, int currentpage, String sessionKey, Response.Listener<ApiResponse<Gthirdentity>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * Neither this nor getMyThirdEntityDetail below delivers a detail object; both return null for
     * any ID.
     */
    @Override
    public ApiRequest<?> getThirdEntityDetail(Context context, int thirdentityid, int userid, String sessionKey, Response.Listener<ApiResponse<Gthirdentity>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    @Override
    public ApiRequest<?> getMyThirdEntityDetail(Context context, int thirdentityid, int userid, String sessionKey, Response.Listener<ApiResponse<Gthirdentity>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * Returns null without calling the listener; no Gthirdentitydiscuss page is produced.
     */
    @Override
    public ApiRequest<?> getThirdEntityDiscussByPage(Context context, int userid, int thirdentityid, int apageofrows, int currentpage, String sessionKey, Response.Listener<ApiResponse<Gthirdentitydiscuss>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * Adding a discussion records nothing; the Data listener never receives a result.
     */
    @Override
    public ApiRequest<?> addThirdEntityDicuessByID(Context context, int thirdentityid, int userid, int touserid, String content, String sessionKey, Response.Listener<ApiResponse<Data>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    @Override
    public ApiRequest<?> deleteThirdEntityDiscussByID(Context context, int dicussid, String sessionKey, Response.Listener<ApiResponse<Void>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * The top count is not applied; no keyword list is produced for any value, zero or negative
     * included.
     */
    @Override
    public ApiRequest<?> getSearchKey(Context context, int top, String sessionKey, Response.Listener<ApiResponse<Gsearchkeywords>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * Search keywords are not matched against anything; any keyword string gives the same null
     * result, and the type, entity, order, paging and area arguments are ignored.
     */
    @Override
    public ApiRequest<?> getEntitysWithPageBySearchKeys(Context context, String inKeywords, int inTypeid, int infirstentityid, int inOrderType, int apageofrows, int currentpage, int areaID ,String sessionKey, Response.Listener<ApiResponse<GmixEntity>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * Neither banner call, this one nor getEntityBanner, produces a GmixEntity; both return null
     * with no callback.
     */
    @Override
    public ApiRequest<?> getNewsBanner(Context context, int apageofrows, int currentpage, int areaID, String sessionKey, Response.Listener<ApiResponse<GmixEntity>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    @Override
    public ApiRequest<?> getEntityBanner(Context context, int apageofrows, int currentpage,int areaID, String sessionKey, Response.Listener<ApiResponse<GmixEntity>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * All filter arguments, inkeywords included, go unread; returns null.
     */
    @Override
    public ApiRequest<?> getSecondEntityListByPage(Context context, int firstentityid, int typeId, int orderId, String inkeywords, int apageofrows, int currentpage,int areaID, String sessionKey, Response.Listener<ApiResponse<GfirstentityPiazza>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * Praise and cancel-praise keep no count, so calling add then cancel, or either one
     * repeatedly, changes nothing.
     */
    @Override
    public ApiRequest<?> addNewsBePraised(Context context, int newsid, int userid, String sessionKey, Response.Listener<ApiResponse<Void>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    @Override
    public ApiRequest<?> cancelNewsBePraised(Context context, int newsid, int userid, String sessionKey, Response.Listener<ApiResponse<Void>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * Takes the method name and parameter name as strings yet reads neither; toggling a praise
     * through here changes nothing and reports nothing.
     */
    @Override
    public ApiRequest<?> addAndCancalBePraised(Context context, String methodName, String paramName, int id, int userid, String sessionKey, Response.Listener<ApiResponse<Void>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * No GsecondEntityDetail is produced for any user or entity ID.
     */
    @Override
    public ApiRequest<?> getSecondEntityByEntityID(Context context, int userid, int secondentityid, String sessionKey, Response.Listener<ApiResponse<GsecondEntityDetail>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    @Override
    public ApiRequest<?> getThirdEntitySimpleBySecondEntity(Context context, int secondentityid, int apageofrows, int currentpage, int querytype, String sessionKey, Response.Listener<ApiResponse<GrecommendEntity>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * Returns null; no Gfirstentity list is delivered for any areaID.
     */
    @Override
    public ApiRequest<?> getFirstEntity(Context context, int areaID, String sessionKey, Response.Listener<ApiResponse<Gfirstentity>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    @Override
    public ApiRequest<?> getIsRecommendGoodsByIndustryIDandExhibitionIDWithPage(Context context, String inustryID, String exhibitionID, String aPageofRows, String currentPage, Response.Listener<ApiResponse<Tgoods>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * The sort and typeID strings are not parsed or applied; returns null without a callback.
     */
    @Override
    public ApiRequest<?> getFavoriteByPhoneUserIDWithPage(Context context, String phoneUserID, String aPageofRows, String currentPage, String sort, String typeID, String sessionKey, Response.Listener<ApiResponse<Gfavorite>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    @Override
    public ApiRequest<?> getIsRecommendExhibitorByExhibitionIDWithPage(Context context, String exhibitionID, String aPageofRows, String currentPage, Response.Listener<ApiResponse<Texhibitor>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * No friend list is produced; the Gfriend listener is never called.
     */
    @Override
    public ApiRequest<?> getFriendByPhoneUserID(Context context, String PhoneUserID, String sessionKey, Response.Listener<ApiResponse<Gfriend>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * Sending a message stores nothing, so a following getMessageBySenderIDandReceiverID for the
     * same pair also returns nothing.
     */
    @Override
    public ApiRequest<?> sendMessageBySenderIDandReceiverID(Context context, String senderID, String receiverID, String messageContent, String sessionKey, Response.Listener<ApiResponse<Gmessage>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    @Override
    public ApiRequest<?> getMessageBySenderIDandReceiverID(Context context, String senderID, String receiverID, String sessionKey, Response.Listener<ApiResponse<Gmessage>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    @Override
    public ApiRequest<?> getPhoneUserByPhoneUserName(Context context, String phoneUserName, String sessionKey, Response.Listener<ApiResponse<Gfriend>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * Adding a friend records nothing, so a later getFriendByPhoneUserID still delivers no friend.
     */
    @Override
    public ApiRequest<?> addFriendByMasterPhoneUserIDandSlavePhoneUserID(Context context, String masterPhoneUserID, String slavePhoneUserID, String systemMessageID, String sessionKey, Response.Listener<ApiResponse<Void>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    @Override
    public ApiRequest<?> addFriendByChat(Context context, String masterPhoneUserID, String slavePhoneUserID, String systemMessageID, String sessionKey, Response.Listener<ApiResponse<Void>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * Deleting a friend is a no-op with a null return, even for a pair that was never added.
     */
    @Override
    public ApiRequest<?> deleteFriendByMasterPhoneUserIDandSlavePhoneUserID(Context context, String masterPhoneUserID, String slavePhoneUserID, String sessionKey, Response.Listener<ApiResponse<Void>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * No QR code data is generated; the Data listener receives nothing.
     */
    @Override
    public ApiRequest<?> createQRCodeByPhoneUserID(Context context, String phoneUserID, String sessionKey, Response.Listener<ApiResponse<Data>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    @Override
    public ApiRequest<?> getPhoneUserByPhoneUserID(Context context, String uid, String sessionKey, Response.Listener<ApiResponse<Gfriend>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * Feedback content and contact details are discarded and no confirmation reaches either
     * listener.
     */
    @Override
    public ApiRequest<?> addFeedBack(Context context, String feedBackContent, String contactDetail, String sessionKey, Response.Listener<ApiResponse<Void>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    @Override
    public ApiRequest<?> getAllSystemFeature(Context context, String sessionKey,Response.Listener<ApiResponse<Feature>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * addFeature and removeFeature keep no list, so adding then removing a feature leaves no trace
     * either way.
     */
    @Override
    public ApiRequest<?> addFeature(Context context, String userId, String featureName, String sessionKey, Response.Listener<ApiResponse<Data>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    @Override
    public ApiRequest<?> removeFeature(Context context, String userId, String labelId, String sessionKey, Response.Listener<ApiResponse<Data>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    @Override
    public ApiRequest<?> updateFriendRemark(Context context, String masterPhoneUserID, String slavePhoneUserID, String remarks, String sessionKey, Response.Listener<ApiResponse<Void>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * The paging strings and areaID are ignored; no Gsystemmessage page is produced.
     */
    @Override
    public ApiRequest<?> getSystemMessageWithPage(Context context, String aPageofRows, String currentPage, String phoneUserID,int areaID, String sessionKey, Response.Listener<ApiResponse<Gsystemmessage>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    @Override
    public ApiRequest<?> getPhoneUserByPhoneUserIDandFriendID(Context context, String uid, String friendID, String sessionKey, Response.Listener<ApiResponse<Gfriend>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * A friend request is neither recorded nor sent, so rejectFriendRequestBySystemMessageID has
     * nothing to act on and also returns null.
     */
    @Override
    public ApiRequest<?> addFriendRequestByMasterPhoneUserIDandSlavePhoneUserID(Context context, String masterPhoneUserID, String slavePhoneUserID, String sessionKey, Response.Listener<ApiResponse<Void>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    @Override
    public ApiRequest<?> rejectFriendRequestBySystemMessageID(Context context, String systemMessageID, String masterPhoneUserID, String slavePhoneUserID, String sessionKey, Response.Listener<ApiResponse<Void>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * Returns null; type, order and area filters go unread.
     */
    @Override
    public ApiRequest<?> getInformationWithPage(Context context, String userID, String aPageofRows, String currentPage, String typeID, String order,int areaID, String sessionKey, Response.Listener<ApiResponse<Ginfor>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    @Override
    public ApiRequest<?> getInformationDetail(Context context, String informationID, String sessionKey, Response.Listener<ApiResponse<GinformationDetail>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    @Override
    public ApiRequest<?> getMyInformationDetail(Context context, String informationID, String sessionKey, Response.Listener<ApiResponse<GinformationDetail>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    @Override
    public ApiRequest<?> getThirdEntityDynamic(Context context, String userID, String aPageofRows, String currentPage, String sessionKey, Response.Listener<ApiResponse<Gdynamic>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    @Override
    public ApiRequest<?> getSecondEntityFavoriteByUserID(Context context, String userID, String aPageofRows, String currentPage, String sessionKey, Response.Listener<ApiResponse<Gsecondentityfavorite>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * Both cancel-favourite calls here and the one that follows keep no state, so they return null
     * whether or not the entity was favourited.
     */
    @Override
    public ApiRequest<?> cancelFavoriteSecondEntity(Context context, String userID, String secondEntityID, String sessionKey, Response.Listener<ApiResponse<Gsecondentityfavorite>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    @Override
    public ApiRequest<?> cancelFavoriteThirdEntity(Context context, String userID, String thirdEntityID, String sessionKey, Response.Listener<ApiResponse<Gfavorite>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    @Override
    public ApiRequest<?> cancelFavoriteThirdEntityByUserIDandThirdEntityID(Context context, int userid, int thirdentityid, String sessionKey, Response.Listener<ApiResponse<Void>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * No GsystemTips are produced; the myfollow string is not read.
     */
    @Override
    public ApiRequest<?> getSystemTips(Context context, String userID, String myfollow, int areaID, String sessionKey, Response.Listener<ApiResponse<GsystemTips>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * Declares a typed return of ApiRequest<GsystemTips> but still returns null, so the type gives
     * callers no non-null guarantee.
     */
    @Override
    public ApiRequest<GsystemTips> getNewsEntityInterTips(Context context, int userid, int areaID, String sessionKey, Response.Listener<ApiResponse<GsystemTips>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * Returns null; no user count is delivered for any areaID.
     */
    @Override
    public ApiRequest<GusersCount> getUsersCount(Context context, int areaID, String sessionKey, Response.Listener<ApiResponse<GusersCount>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * Storing a favourite records nothing, so getFavoriteByPhoneUserIDWithPage above still
     * delivers nothing afterwards.
     */
    @Override
    public ApiRequest<?> storeFavoriteThirdEntity(Context context, String userID, String thirdEntityID, String sessionKey, Response.Listener<ApiResponse<Gfavorite>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    @Override
    public ApiRequest<?> favoriteSecondEntity(Context context, String userID, String secondEntityID, String sessionKey, Response.Listener<ApiResponse<GmyDynamic>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * Same behaviour as phoneUserLogin: null return, no callback, credentials unchecked.
     */
    @Override
    public ApiRequest<?> testPhoneUserLogin(Context context, String loginName, String passWord, Response.Listener<ApiResponse<Guser>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    /**
     * Returns null without throwing or opening the file, matching updatePhoneUserProfilePhoto.
     */
    @Override
    public ApiResponse<Guser> testUpdatePhoneUserProfilePhoto(File photo, String uid, String sessionKey) throws SimpleHttpException, IOException {
        return null;
    }


    // 获取所有 信息 CATEGORY
    @Override
    public ApiRequest<?> getInformationType(Context context, String sessionKey, Response.Listener<ApiResponse<GinformationType>> listener, Response.ErrorListener errorListener) {
        // Returns null and calls no listener; no GinformationType list is delivered.
        return null;
    }
    // 查看所有产品分类
    @Override
    public ApiRequest<?> getAssortment(Context context, String sessionKey, Response.Listener<ApiResponse<Gassortment>> listener, Response.ErrorListener errorListener) {
        // No Gassortment tree is delivered, nor by getAssortmentByParentID, whatever pid or level
        // it is given.
        return null;
    }
    // 查看我的或他人的卖场
    @Override
    public ApiRequest<Gshopentity> getMyShopEntity(Context context, String userID, String secondEntityID, String sessionKey, Response.Listener<ApiResponse<Gshopentity>> listener, Response.ErrorListener errorListener) {
        // Returns null for any user and second entity ID, whether the caller asks for its own shop
        // or another one.
        return null;
    }

    //添加/修改卖场
   @Override
   public ApiResponse<Gshopentity> addUpdateSecondEntity(Context context, String userID, String secondEntityID, String shopName, String assortmentID, String gfirstentityID, String contact, String phonenum, String qq, String province, String city, String district, String address,String net_address, String businessphotoname, File businessPhoto, String shopphotoname, List<File> shopphoto, String description, String labels, int areaID, String sessionKey) throws SimpleHttpException, IOException {
        // Although it accepts a business photo file and a list of shop photo files, none is opened
        // or uploaded and nothing is thrown; the null result leaves the caller no Gshopentity to
        // read back, and the address, label, area and session arguments are all ignored.
        return null;
    }
    @Override
    public ApiRequest<?> getMyThirdEntity(Context context, int entityid, int userid, int orderid, int typeid, String sessionKey, Response.Listener<ApiResponse<GthirdentityMy>> listener, Response.ErrorListener errorListener) {
        // No GthirdentityMy list is produced; order and type filters are unread.
        return null;
    }

    @Override
    public ApiRequest<?> getMyInformationWithPage(Context context, String entityid, String aPageofRows, String currentPage, String stateid, String orderid, String sessionKey, Response.Listener<ApiResponse<GinformationMy>> listener, Response.ErrorListener errorListener) {
        // The stateid and orderid strings are not parsed; returns null.
        return null;
    }

    @Override
    public ApiRequest<?> getAssortmentByParentID(Context context, int pid, int level, String sessionKey, Response.Listener<ApiResponse<Gassortment>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    @Override
    public ApiRequest<?> addEntityLabel(Context context, String label, String sessionKey, Response.Listener<ApiResponse<Data>> listener, Response.ErrorListener errorListener) {
        // Adding a label keeps nothing and returns null, so the label cannot be read back later.
        return null;
    }


    @Override
    public ApiResponse<GthirdentityMy> saveOrUpdateGthirdentity(Context context, GthirdentityMy gthirdentityMy, CustomMultiPartEntity.ProgressListener pl, int entityAreaID, String saleURL, String sessionKey) throws SimpleHttpException, IOException {
        // The progress listener pl is never called, so an upload progress display gets neither
        // updates nor completion; the GthirdentityMy argument and saleURL are not read, and the
        // result is null.
        return null;
    }

    // add/update information
    @Override
    public ApiResponse<GinformationMy> saveOrUpdateGInformation(Context context, GinformationMy ginformation, CustomMultiPartEntity.ProgressListener pl, int entityAreaID, String sessionKey) throws SimpleHttpException, IOException {
        // Same as saveOrUpdateGthirdentity: no progress callbacks, no exception, the
        // GinformationMy argument unread and a null result.
        return null;
    }

    @Override
    public ApiRequest<?> getMySecondEntity(Context context, int userid, String sessionKey, Response.Listener<ApiResponse<Gsecondentity>> listener, Response.ErrorListener errorListener) {
        // Returns null; no Gsecondentity is produced for any userid.
        return null;
    }

    @Override
    public ApiRequest<?> onSaleoffSaleThirdEntity(Context context, int entityid, int sale, String sessionKey, Response.Listener<ApiResponse<Void>> listener, Response.ErrorListener errorListener) {
        // The sale flag is not checked against any value; any int, zero included, gives the same
        // null return.
        return null;
    }

    @Override
    public ApiRequest<?> deleteThirdEntity(Context context, int entityid, String sessionKey, Response.Listener<ApiResponse<Void>> listener, Response.ErrorListener errorListener) {
        // Deleting a third entity or, in the next method, information removes nothing and reports
        // nothing.
        return null;
    }

    @Override
    public ApiRequest<?> deleteInformation(Context context, int informationid, String sessionKey, Response.Listener<ApiResponse<Void>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    @Override
    public ApiRequest<?> getAppXMLbySystemConfigID(Context context, String sessionKey, Response.Listener<ApiResponse<Data>> listener, Response.ErrorListener errorListener) {
        // No configuration Data is produced; the listener is never invoked.
        return null;
    }

    @Override
    public ApiRequest<?> getTotalPage(Context context, String userID, String myfollow, String localVersionID, int areaID, String sessionKey, Response.Listener<ApiResponse<MainTips>> listener, Response.ErrorListener errorListener) {
        // No MainTips are produced; the version string and area are ignored.
        return null;
    }

   @Override
    public ApiRequest<?> getRecommendInfoByPage(Context context,int apageofrows,int currentpage,int areaID, String sessionKey, Response.Listener<ApiResponse<Gadvert>> listener,Response.ErrorListener errorListener) {
        // Returns null; paging and area arguments have no effect on the Gadvert listener, which is
        // never called.
        return null;
    }

    @Override
    public ApiRequest<?> getThirdEntityDynamic2(Context context, String userID, String aPageofRows, String currentPage, String sessionKey, Response.Listener<ApiResponse<GnewPublish>> listener, Response.ErrorListener errorListener) {
        // Like getThirdEntityDynamic, returns null for any user and page; the GnewPublish listener
        // is never called.
        return null;
    }

    // 个人中心信息
    @Override
    public ApiRequest<MyCenterInfo> getMyCenterInfo(Context context, String sessionKey, String userID, String secondEntityID, String myfollow, int areaID, Response.Listener<ApiResponse<MyCenterInfo>> listener, Response.ErrorListener errorListener) {
        // Typed as ApiRequest<MyCenterInfo> yet returns null; the user, entity, myfollow and area
        // arguments are all unread.
        return null;
    }

    //获取首页幻灯直播数据
    @Override
    public ApiRequest<?> getAdvertisementList2(Context context, int aPageofRows, int currentPage, int areaId, int parta, int partb, String sessionKey, Response.Listener<ApiResponse<Gadvert>>listener, Response.ErrorListener errorListener) {
        // Returns null like getAdvertisementList, though it is typed for Gadvert rather than
        // Advertisement responses.
        return null;
    }

    //更新广告浏览次数
   @Override
    public ApiRequest<?> updateAdvertisementViewCount(Context context, int advertisementid, String sessionKey, Response.Listener<ApiResponse<Data>> listener, Response.ErrorListener errorListener) {
        // No counter is kept, so calling it repeatedly for the same advertisementid changes
        // nothing.
        return null;
    }

    //e包列表
    @Override
    public ApiRequest<?> getEBagListByPage(Context context, int apageofrows, int currentpage, int areaid, int secondentityid, String sessionKey, Response.Listener<ApiResponse<GgroupList>> listener, Response.ErrorListener errorListener) {
        // No GgroupList page is delivered; paging, area and entity arguments go unread.
        return null;
    }

    //e包详情
    @Override
    public ApiRequest<?> getEBagInfoByID(Context context, int groupId,int secondentityid, String sessionKey, Response.Listener<ApiResponse<GebagDetail>> listener, Response.ErrorListener errorListener) {
        // Returns null for any groupId and secondentityid.
        return null;
    }

    //e包商品列表
    @Override
    public ApiRequest<?> getECommodityListByPage(Context context, int groupId, int apageofrows, int currentpage, String sessionKey, Response.Listener<ApiResponse<GebagGoods>> listener, Response.ErrorListener errorListener) {
        // Returns null; the commodity page listener is never called.
        return null;
    }

    //e包商品详情
    @Override
    public ApiRequest<?> getECommodityInfoByID(Context context, int userid, int groupid, int thirdentityid, String sessionKey, Response.Listener<ApiResponse<GebagGoodsDetail>> listener, Response.ErrorListener errorListener) {
        // No GebagGoodsDetail is produced for any user, group or entity ID.
        return null;
    }

    //e包商品点赞
    @Override
    public ApiRequest<?> likeECommodity(Context context, int userid, int thirdentityid, String sessionKey, Response.Listener<ApiResponse<Void>> listener, Response.ErrorListener errorListener) {
        // Like and dislike keep no count, so repeated likes, or a dislike without a like, all
        // behave the same.
        return null;
    }

    //取消e包商品点赞
    @Override
    public ApiRequest<?> dislikeECommodity(Context context, int userid, int thirdentityid, String sessionKey, Response.Listener<ApiResponse<Void>> listener, Response.ErrorListener errorListener) {
        return null;
    }

    //购买e包
    @Override
    public ApiRequest<?> buyEBag(Context context, int ebagid,int secondentityid, int userid,int isbuy, String sessionKey, Response.Listener<ApiResponse<Void>> listener, Response.ErrorListener errorListener){
        // isbuy is not read; no purchase is recorded and neither listener reports success or
        // failure.
        return null;
    }

    //获取我的直播列表
    @Override
    public ApiRequest<?> getMyInteractionWithPage(Context context, int apageofrows, int currentpage, int userid, int areaid, String sessionKey, Response.Listener<ApiResponse<Ginteraction>>listener,Response.ErrorListener errorListener) {
        // Returns null; no Ginteraction page is delivered for any user or area.
        return null;
    }
    //获取所有直播评论
    @Override
    public ApiRequest<?> getAllInteractionDiscuss(Context context, int userId, int interactionid, String sessionKey, Response.Listener<ApiResponse<GinteractiondiscussList>> listener, Response.ErrorListener errorlistenner) {
        // Unlike getInteractionDiscussByPage, takes no paging arguments, but it likewise returns
        // null with no callback.
        return null;
    }
    //匹配好友真实姓名昵称
    @Override
    public ApiRequest<?> getFriendByLikeUserName( Context context,String username, String sessionKey, Response.Listener<ApiResponse<FriendNode>> listener,Response.ErrorListener errorlistenner) {
        // The name fragment is not matched; any string, including a blank one, gives the same null
        // result.
        return null;
    }
    //添加相册
    @Override
    public ApiRequest<?> addAnalbum(Context context,String albumname, int userid, String sessionKey, Response.Listener<ApiResponse<Galbum>> listener,Response.ErrorListener errorlistenner) {
        // Creating an album stores nothing, so getUserAnalbumByUserID never lists it.
        return null;
    }
    //修改相册
    @Override
    public ApiRequest<?> updAnalbumByID(Context context,String albumname, int albumid, String friendid, int userid, String sessionKey, Response.Listener<ApiResponse<Void>> listener,Response.ErrorListener errorlistenner) {
        // The albumname, friendid and userid are ignored; nothing is updated.
        return null;
    }
    //获取相册信息
    @Override
    public ApiRequest<?> getAnalbumInfoByID(Context context,int albumid, String sessionKey, Response.Listener<ApiResponse<Galbum>> listener,Response.ErrorListener errorlistenner) {
        return null;
    }
    //删除相册
    @Override
    public ApiRequest<?> delAnalbumByID(Context context,int albumid, String sessionKey, Response.Listener<ApiResponse<Void>> listener,Response.ErrorListener errorlistenner) {
        // Deleting an album removes nothing; the Void listener never confirms.
        return null;
    }
    //获取某个相册的所有照片
    @Override
    public ApiRequest<?> getAnalbumPhotosByID(Context context,int albumid, String sessionKey, Response.Listener<ApiResponse<Gphoto>> listener,Response.ErrorListener errorlistenner) {
        // No Gphoto list is delivered for any albumid.
        return null;
    }
    //获取某个照片信息
    @Override
    public ApiRequest<?> getAnalbumPhotoInfoByID(Context context,int albumphotoid, String sessionKey, Response.Listener<ApiResponse<Gphoto>> listener,Response.ErrorListener errorlistenner) {
        return null;
    }
    //删除某张照片
    @Override
    public ApiRequest<?> delAnalbumPhotoByID(Context context,int albumphotoid, String sessionKey, Response.Listener<ApiResponse<Void>> listener,Response.ErrorListener errorlistenner) {
        // Returns null; the photo is not removed and no listener runs.
        return null;
    }
    //照片移动至新的相册
    @Override
    public ApiRequest<?> moveAnalbumPhotoByID(Context context,int albumid, int albumphotoid, String sessionKey, Response.Listener<ApiResponse<Void>> listener,Response.ErrorListener errorlistenner) {
        // Moving a photo records nothing, so neither the source nor the target album changes.
        return null;
    }
    //照片被赞
    @Override
    public ApiRequest<?> bePraiseAnalbumPhoto(Context context,int userid, int albumphotoid, String sessionKey, Response.Listener<ApiResponse<Void>> listener,Response.ErrorListener errorlistenner) {
        // Praise and cancel-praise on photos keep no state, so getIsAnalbumbePraised has nothing
        // to report either.
        return null;
    }
    //取消照片点赞
    @Override
    public ApiRequest<?> cancelBePraiseAnalbumPhoto(Context context,int userid, int albumphotoid, String sessionKey, Response.Listener<ApiResponse<Void>> listener,Response.ErrorListener errorlistenner) {
        return null;
    }
    //添加/回复评论
    @Override
    public ApiRequest<?> addAnalbumDiscuss(Context context,String comment, int userid, int albumphotoid, int touserid, String sessionKey, Response.Listener<ApiResponse<Void>> listener,Response.ErrorListener errorlistenner) {
        // The comment text and touserid are discarded; replying and commenting behave identically
        // here.
        return null;
    }
    //获取照片的所有评论
    @Override
    public ApiRequest<?> getAnalbumDiscussListByID(Context context,int albumphotoid, String sessionKey, Response.Listener<ApiResponse<GphotoDiscuss>> listener,Response.ErrorListener errorlistenner) {
        // Returns null; no GphotoDiscuss list is delivered.
        return null;
    }
    //修改相册头图
    @Override
    public ApiRequest<?> setAnalbumFirstPhoto(Context context,String firstphoto, int albumid, String sessionKey, Response.Listener<ApiResponse<Void>> listener,Response.ErrorListener errorlistenner) {
        // The firstphoto string is not stored; the album cover does not change.
        return null;
    }
    //我是否点赞
    @Override
    public ApiRequest<?> getIsAnalbumbePraised(Context context,int userid, int albumphotoid, String sessionKey, Response.Listener<ApiResponse<Integer>> listener,Response.ErrorListener errorlistenner) {
        // The Integer listener never receives a value, so the caller cannot learn the praised
        // state from this client.
        return null;
    }
    //删除回复评论
    @Override
    public ApiRequest<?> delAnalbumDiscussByID(Context context,int albumdiscussid, String sessionKey, Response.Listener<ApiResponse<Void>> listener,Response.ErrorListener errorlistenner) {
        // Returns null without removing any discussion.
        return null;
    }
    //我的/他人相册
    @Override
    public ApiRequest<?> getUserAnalbumByUserID(Context context,int userid, int viewuserid, String sessionKey, Response.Listener<ApiResponse<Galbum>> listener, Response.ErrorListener errorlistenner) {
        // Returns null whether userid and viewuserid match or not.
        return null;
    }
    //直播基础信息
    @Override
    public ApiRequest<?> getInteractionPageInfo(Context context,int userid, int areaid, String sessionKey, Response.Listener<ApiResponse<GinteractionTypeList>> listener, Response.ErrorListener errorlistenner) {
        // No GinteractionTypeList is produced for any user or area.
        return null;
    }

    //我的衣橱所有照片列表
    @Override
    public ApiRequest<Clothes> getUserClothesPressListByUserID(Context context,String userid, String viewuserid, String sessionkey, Response.Listener<ApiResponse<Clothes>> listener, Response.ErrorListener errorlistenner) {
    // Typed as ApiRequest<Clothes> but returns null; both user IDs are strings here and neither is
    // read.
    return null;
}
    //上传新衣照片
    @Override
    public ApiResponse<ClothesDetail> uploadClothesPhoto(Context context,String userid, String sessionkey,ClothesDetail model) throws SimpleHttpException, IOException {
        // The ClothesDetail model is not read and no file is sent; no exception is thrown and the
        // result is null.
        return null;
    }
    //单品搜索
    @Override
    public ApiRequest<ClothesDetail> getClothesPhotoLikeName(Context context,String userid, String viewuserid, String clothesname, String sessionkey, Response.Listener<ApiResponse<ClothesDetail>> listener, Response.ErrorListener errorlistenner) {
        // The clothesname is not matched; any value gives the same null result.
        return null;
    }
    //按衣橱照片列表
    @Override
    public ApiRequest<ClothesDetail> getClothesPhotoListByPress(Context context,String userid, String viewuserid, int season, int clothespressid, String sessionkey, Response.Listener<ApiResponse<ClothesDetail>> listener, Response.ErrorListener errorlistenner) {
        // season and clothespressid are not used as filters; returns null.
        return null;
    }
    //查看单个单品
    @Override
    public ApiRequest<ClothesDetail> getClothesByID(Context context,int clothesphotoid, String viewuserid, String sessionkey, Response.Listener<ApiResponse<ClothesDetail>> listener, Response.ErrorListener errorlistenner) {
        // No ClothesDetail is produced for any clothesphotoid.
        return null;
    }
    //删除单品
    @Override
    public ApiRequest<?> delClothesByID(Context context,int clothesphotoid, String sessionkey, Response.Listener<ApiResponse<Void>> listener, Response.ErrorListener errorlistenner) {
        // Deleting an item removes nothing; the Void listener is never called.
        return null;
    }
    //添加搭配
    @Override
    public ApiResponse<CollocationInfo> AddCollocation(Context context,String userid, String sessionkey,String clothescollocationname, String strclothesphoto, List<File> files1) throws SimpleHttpException, IOException {
        // Neither the photo string nor any file in files1 is read or uploaded; returns null
        // without throwing.
        return null;
    }
    //更新搭配
    @Override
    public ApiResponse<CollocationInfo> UdateCollocation(Context context,String userid, String sessionkey,int clothescollocationid, String clothescollocationname, String strclothesphoto,String collocationphotoid, List<File> files) throws SimpleHttpException, IOException {
        // The collocation ID, name, photo strings and files list are all unread; returns null.
        return null;
    }
    //获取搭配列表
    @Override
    public ApiRequest<CollocationInfo> GetCollocationList(Context context,int userid, int viewuserid, int apageofrows, int currentpage, String sessionkey, Response.Listener<ApiResponse<CollocationInfo>> listener,
                                                          Response.ErrorListener errorlistenner) {
        // Returns null; paging values and both user IDs have no effect.
        return null;
    }
    //删除已有搭配
    @Override
    public ApiRequest<Void> DelCollocationByID(Context context,String sessionkey, int clothescollocationid, Response.Listener<ApiResponse<Void>> listener, Response.ErrorListener errorlistenner) {
        // Typed as ApiRequest<Void>, still null; the collocation is not removed.
        return null;
    }
    //单个衣橱搭配详情
    @Override
    public ApiRequest<CollocationDetailNode> GetCollocationById(Context context,int clothescollocationid, String sessionkey, Response.Listener<ApiResponse<CollocationDetailNode>> listener, Response.ErrorListener errorlistenner) {
        // No CollocationDetailNode is produced for any ID.
        return null;
    }

    //查看权限
    @Override
    public ApiRequest<FriendWardrobeAuth> getWordrobeAuth(Context context,String userid, int clothespressid,String sessionkey, Response.Listener<ApiResponse<FriendWardrobeAuth>> listener, Response.ErrorListener errorlistenner) {
        // Returns null, so the caller learns no FriendWardrobeAuth for any wardrobe.
        return null;
    }
    //设权限
    @Override
    public ApiRequest<?> setWordrobeAuth(Context context,String userid, int clothespressid,String friendids, String sessionkey, Response.Listener<ApiResponse<Void>> listener, Response.ErrorListener errorlistenner) {
        // The friendids string is not parsed or stored, so a later getWordrobeAuth still delivers
        // nothing.
        return null;
    }

    //分享
    @Override
    public ApiRequest<Void> shareMyAnalbumOrClothes(Context context, int userid, String title, String content, int typeid, int areaid, int sharetype, String std_photoname, String sessionKey, Response.Listener<ApiResponse<Void>> listener, Response.ErrorListener errorlistenner) {
        // The title, content, type, area, share type and photo name are discarded; nothing is
        // shared and null is returned.
        return null;
    }

    /**
     * entityid and thirdentityid are not read; no purchase is recorded, null is returned and
     * neither listener is called.
     */
    @Override
    public ApiRequest<?> buyECommodity(Context context, int entityid, int thirdentityid, String sessionKey, Response.Listener<ApiResponse<Void>> listener, Response.ErrorListener errorListener)
    {
        return null;
    }
}
