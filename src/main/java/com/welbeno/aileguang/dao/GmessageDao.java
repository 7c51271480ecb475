/*
 * Stores chat messages in the "gmessage" table, mapping rows to Gmessage objects through a static
 * column-index cache. Each row carries an _owner_id, which keeps the messages of different local
 * users apart. Fetched messages go through insertMessages, which stamps the owner and normalises
 * the time text before a bulk insert. A locally typed message is built by create and marked as
 * being sent, then updated by row _id through updateMessageState or updateSendMessage. Reads for
 * one conversation filter by owner and the other party and come back in _id order.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.Gmessage;
import com.otech.yoda.dao.BaseDao;

import java.text.ParseException;
import java.util.List;

public class GmessageDao extends BaseDao<Gmessage> {
	public GmessageDao(SQLiteOpenHelper openHelper) {
		super(openHelper, "gmessage");
	}

    @Override
    public Gmessage cursorToObject(Cursor c) {
        // Must come before any getter below, since every index field starts at -1.
        ensureIndex(c);
        Gmessage obj = new Gmessage();
        obj.setMessageID(c.getInt(sMessageIDIndex));
        obj.setMessageContent(c.getString(sMessageContentIndex));
        obj.setSenderID(c.getInt(sSenderIDIndex));
        obj.setReceiverID(c.getInt(sReceiverIDIndex));
        obj.setAddTime(c.getString(sAddTimeIndex));
        obj.setState(c.getInt(sStateIndex));
        obj.setSenderProfilePhotoURL(c.getString(sSenderProfilePhotoURLIndex));
        obj.setReceiverProfilePhotoURL(c.getString(sReceiverProfilePhotoURLIndex));
        // _owner_id and _id are read as long, while the sender and receiver ids are int.
        obj.set_owner_id(c.getLong(sOwnerIdIndex));
        obj.setAddTimeString(c.getString(sAddTimeStringIndex));
        obj.setIsSendMessage(c.getInt(sIsSendMessageIndex));
        obj.set_id(c.getLong(sId));
        return obj;
    }

    /**
     * Shared by all instances; the first cursor converted decides the column positions used for
     * every later cursor.
     */
    private static boolean sHasIndex = false;
    private static int sId = -1;
    private static int sMessageIDIndex = -1;
    private static int sMessageContentIndex = -1;
    private static int sSenderIDIndex = -1;
    private static int sReceiverIDIndex = -1;
    private static int sAddTimeIndex = -1;
    private static int sStateIndex = -1;
    private static int sSenderProfilePhotoURLIndex = -1;
    private static int sReceiverProfilePhotoURLIndex = -1;
    private static int sOwnerIdIndex = -1;
    private static int sAddTimeStringIndex = -1;
    private static int sIsSendMessageIndex = -1;

    private static synchronized void ensureIndex(Cursor c) {
        if (!sHasIndex) {
            sId = c.getColumnIndexOrThrow("_id");
            sMessageIDIndex = c.getColumnIndexOrThrow("MessageID");
            sMessageContentIndex = c.getColumnIndexOrThrow("MessageContent");
            sSenderIDIndex = c.getColumnIndexOrThrow("SenderID");
            sReceiverIDIndex = c.getColumnIndexOrThrow("ReceiverID");
            sAddTimeIndex = c.getColumnIndexOrThrow("AddTime");
            sStateIndex = c.getColumnIndexOrThrow("State");
            sSenderProfilePhotoURLIndex = c.getColumnIndexOrThrow("SenderProfilePhotoURL");
            sReceiverProfilePhotoURLIndex = c.getColumnIndexOrThrow("ReceiverProfilePhotoURL");
            sOwnerIdIndex = c.getColumnIndexOrThrow("_owner_id");
            sAddTimeStringIndex = c.getColumnIndexOrThrow("AddTimeString");
            sIsSendMessageIndex = c.getColumnIndexOrThrow("IsSendMessage");
            sHasIndex = true;
        }
    }

    @Override
    public ContentValues objectToValues(Gmessage obj) {
        ContentValues v = new ContentValues();
        v.put("MessageID", obj.getMessageID());
        v.put("MessageContent", obj.getMessageContent());
        v.put("SenderID", obj.getSenderID());
        v.put("ReceiverID", obj.getReceiverID());
        v.put("AddTime", obj.getAddTime());
        v.put("State", obj.getState());
        v.put("SenderProfilePhotoURL", obj.getSenderProfilePhotoURL());
        v.put("ReceiverProfilePhotoURL", obj.getReceiverProfilePhotoURL());
        v.put("_owner_id", obj.get_owner_id());
        v.put("AddTimeString", obj.getAddTimeString());
        v.put("IsSendMessage", obj.getIsSendMessage());
        return v;
    }

    /**
     * Picks one owner's messages exchanged with a given user in either direction.
     */
    public static final String CHAT_SELECTION = "_owner_id = ? AND ( SenderID = ? OR ReceiverID = ? ) ";
    public static final String ORDER_BY = "_id ASC ";

    public List<Gmessage> findListByOwnerIdAndTargetId(int mUid, int mTargetUserId){
        // The target id is bound twice, once per placeholder: with mUid 5 and mTargetUserId 9 the
        // arguments are {"5","9","9"}, giving rows owned by 5 that 9 sent or received.
        return super.findListByFields(null, CHAT_SELECTION, new String[]{mUid + "" , mTargetUserId + "" , mTargetUserId +""}, ORDER_BY);
    }

    public void insertMessages(List<Gmessage> list, int uid){
        // A null list is ignored; each item is changed in place, so the caller's objects carry the
        // owner id and reformatted time after the call.
        if(list != null){
            for(Gmessage item : list){
                item.set_owner_id(uid);
                String time = item.getAddTimeString();
                item.setAddTimeString(formatRemoteTime(time));
            }
            this.insertAll(list);
        }
    }

    /**
     * Parses and re-formats with the same formatter, so a parsable string comes back in that
     * formatter's output form; on ParseException the trace is printed and the input is returned as
     * it was.
     */
    private static String formatRemoteTime(String time){
        try {
            return Utils.AGO_FULL_DATE_FORMATTER2().format(Utils.AGO_FULL_DATE_FORMATTER2()
                    .parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public static Gmessage create(String textMessgae, int uid, int mTargetUserId, String mAvatar, String mosaicTime){
        Gmessage msg = new Gmessage();
        msg.setMessageContent(textMessgae);
        msg.set_owner_id(uid);
        msg.setSenderID(uid);
        msg.setReceiverID(mTargetUserId);
        msg.setSenderProfilePhotoURL(mAvatar);
        msg.setAddTimeString(mosaicTime);
        // 0x01 marks the message as sent by the local user; MessageID and AddTime are not set
        // here.
        msg.setIsSendMessage(0x01);
        msg.setState(Gmessage.STATE_SENDING);
        return msg;
    }

    /**
     * 更新消息的状态
     * @param id
     * @param type
     */
    public void updateMessageState(long id, int type){
        ContentValues values = new ContentValues();
        values.put("State", type);
        // Only the State column changes, on the row whose _id equals id.
        updateByFields(values, "_id = ? ", new String[]{String.valueOf(id)});
    }

    public void updateSendMessage(long _id, Gmessage msg){
        // A null msg leaves the row untouched.
        if(msg != null){
            String time = msg.getAddTimeString();
            msg.setAddTimeString(time);
            msg.setIsSendMessage(0x01);
            // Writes every column objectToValues produces onto row _id, with IsSendMessage forced
            // to 1 just above.
            update(_id , objectToValues(msg));
        }
    }
}
