/*
 * Builds any BaseDao subclass by reflection. Its public one-argument SQLiteOpenHelper constructor
 * receives the helper of the shared MyDatabase instance for the given context.
 */
package com.welbeno.aileguang.dao;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.db.MyDatabase;
import com.otech.yoda.dao.BaseDao;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class DaoFactory {

    public static <T extends BaseDao<?>> T create(Context context, Class<T> clazz) {

        try {

            // getConstructor only sees public constructors, so a DAO without a public
            // (SQLiteOpenHelper) constructor fails here with NoSuchMethodException.
            Constructor<T> constructor = clazz.getConstructor(SQLiteOpenHelper.class);

            T t = constructor.newInstance(MyDatabase.getInstance(context).getOpenHelper());

            return t;
        } catch (InstantiationException e) {
            // Every reflective failure is printed and then rethrown as an IllegalArgumentException
            // naming the class. This includes an exception thrown inside the DAO constructor,
            // which arrives wrapped as InvocationTargetException.
            e.printStackTrace();
            throw new IllegalArgumentException(clazz + " is not support");
        } catch (IllegalAccessException e) {

            e.printStackTrace();
            throw new IllegalArgumentException(clazz + " is not support");
        } catch (NoSuchMethodException e) {

            e.printStackTrace();
            throw new IllegalArgumentException(clazz + " is not support");
        } catch (IllegalArgumentException e) {

            e.printStackTrace();
            throw new IllegalArgumentException(clazz + " is not support");
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            throw new IllegalArgumentException(clazz + " is not support");
        }
    }
}
