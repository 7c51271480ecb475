/*
 * Process-wide singleton holding one `Param` in memory and persisting it in the default
 * `SharedPreferences` under "image_param". The object is Java-serialized and stored as a `String`.
 * `getParam` lazily restores it from preferences on first use, `storeParam` and `update` overwrite
 * both the cache and preferences, and `delete` clears both. Serialization and parsing failures are
 * printed and turn into null.
 */
package com.example.businessforshops.image;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 一些参数
 */
public class ParamManager {
    private static ParamManager sInstance;
    private Param sParam; // 参数
    private static final String IMAGE_PARAM = "image_param";
    private SharedPreferences sPref; // 偏好设置

    /**
     * The only synchronized member: lazy creation on first call.
     */
    public synchronized static ParamManager getInstance() {
        if(sInstance == null) {
            sInstance = new ParamManager();
        }
        return sInstance;
    }

    private ParamManager() {
        // nop;
    }

    public void init(Context context) {
        ensureParam(context);
    }
    
    /**
     * 保存参数
     * 
     * @param context
     * @param param
     * @return
     */
    public boolean storeParam(Context context, Param param) {
        // The cache is set before writing, so `getParam` returns the new object even when `commit`
        // returns false.
        sParam = param;
        ensurePreferences(context);
        String object = writeObject(sParam);
        SharedPreferences.Editor editor = sPref.edit();
        editor.putString(IMAGE_PARAM, object);
        return editor.commit();
    }

    public Param restoreParam(Context context) {
        ensurePreferences(context);
        String object = sPref.getString(IMAGE_PARAM, null);
        // A missing key, or data that fails to deserialize or cast, returns null.
        if(object != null) {
            try {
                return (Param)readObject(object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private void ensureParam(Context context) {
        // Preferences are only read while the cache is null, so when nothing is stored, every
        // `getParam` reads preferences again.
        if(sParam == null) {
            sParam = restoreParam(context);
        }
    }

    private void ensurePreferences(Context context) {
        if(sPref == null) {
            // Bound to the default preferences of whichever context arrives first.
            sPref = PreferenceManager.getDefaultSharedPreferences(context);
        }
    }

    public Param getParam(Context context) {
        ensureParam(context);
        return sParam;
    }

    public boolean update(Context context, Param param) {
        return storeParam(context, param);
    }

    /**
     * Removes the stored value synchronously and ignores the `commit` result, then clears the
     * cache.
     */
    public void delete(Context context) {
        ensurePreferences(context);
        SharedPreferences.Editor editor = sPref.edit();
        editor.remove(IMAGE_PARAM);
        editor.commit();
        sParam = null;
    }

    public static String writeObject(Object object){
        String outString = null;
        ByteArrayOutputStream bos;
        ObjectOutputStream oos;
        try {
            bos  = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(bos);
            oos.writeObject(object) ;
            oos.flush();
            oos.close();
            bos.close();
            // ISO-8859-1 maps every byte value 0-255 to one char and back, so `readObject`'s
            // `getBytes` with the same charset restores the exact serialized bytes.
            outString = new String(bos.toByteArray(), "ISO-8859-1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outString;
    }

    public static Object readObject(String object) {
        ObjectInputStream ois;
        ByteArrayInputStream bis;
        Object result = null;
        try {
            bis = new ByteArrayInputStream(object.getBytes("ISO-8859-1"));
            ois = new ObjectInputStream(bis) ;
            try{
                // An empty stream leaves `result` null, and that null is returned.
                result = ois.readObject();
            } catch (EOFException e) {
                System.err.print("read finished");
            }
            bis.close();
            ois.close();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
