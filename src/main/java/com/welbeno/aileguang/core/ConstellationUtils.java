/*
 * Maps a birth month and day to a constellation code, and a birth year to a zodiac name.
 * calculateConstellation uses two parallel tables indexed by month; getZodiac cycles through a
 * string-array resource counted from 1900.
 */
package com.welbeno.aileguang.core;

import android.content.Context;

import com.welbeno.aileguang.R;

/**
 * Describe: 星座帮助类
 *
 */
public class ConstellationUtils {

    /** 星座 */
    public static enum Constellation {
        Capricorn(1, "摩羯座"),
        Aquarius(2, "水瓶座"),
        Pisces(3, "双鱼座"),
        Aries(4, "白羊座"),
        Taurus(5, "金牛座"),
        Gemini(6, "双子座"),
        Cancer(7, "巨蟹座"),
        Leo(8, "狮子座"),
        Virgo(9, "处女座"),
        Libra(10, "天秤座"),
        Scorpio(11, "天蝎座"),
        Sagittarius(12, "射手座");

        private int code;

        private String chineseName;

        private Constellation(int newCode, String newName) {
            code = newCode;
            chineseName = newName;
        }

        public int getCode() {
            return code;
        }

        public String getChineseName() {
            return chineseName;
        }
    }

    /**
     * Indexed by month - 1: the day on which that month's later sign begins; earlier days fall to
     * the previous month's sign.
     */
    public static final int[] constellationEdgeDay = {
            21, 20, 21, 21, 22, 22, 23, 24, 24, 24, 23, 22
    };

    /**
     * Index i holds the sign that starts in month i + 1, so Capricorn is last and also serves
     * January dates before the edge.
     */
    public static final Constellation[] constellationArr = {
            Constellation.Aquarius, Constellation.Pisces,
            Constellation.Aries, Constellation.Taurus,
            Constellation.Gemini, Constellation.Cancer, 
            Constellation.Leo, Constellation.Virgo, 
            Constellation.Libra, Constellation.Scorpio, 
            Constellation.Sagittarius, Constellation.Capricorn
    };

    /**
     * 计算星座
     * 
     * @param month
     * @param day
     * @return
     */
    public static int calculateConstellation(int month, int day) {
        int code = 0;
        if (month == 0 || day == 0 || month > 12) {
            return code; // 星座码
        }
        
        // Example: March 20 is before 21, so month becomes 2 and constellationArr[1] gives Pisces,
        // code 3; January 10 drops month to 0 and falls to Capricorn, code 1.
        if (day < constellationEdgeDay[month - 1]) {
            month -= 1;
        }
        
        if (month > 0) {
            code = constellationArr[month - 1].getCode();
        } else {
            code = constellationArr[11].getCode();
        }
        
        return code;
    }

    /**
     * 获取生肖
     * 
     * @param context
     * @param yearOfBirth
     * @return
     */
    public static String getZodiac(Context context, Integer yearOfBirth) {
        String zodiac = null;
        Integer startYear = 1900;
        
        // yearOfBirth must be non-null because it is unboxed for this comparison.
        if (yearOfBirth >= startYear) {
            String[] zodacs = context.getResources().getStringArray(R.array.zodiac);
            // With a 12-entry array, 2000 gives (2000 - 1900) % 12 = 4, the fifth entry; years
            // before 1900 return null.
            zodiac = zodacs[(yearOfBirth - startYear) % zodacs.length];
        }
        
        return zodiac;
    }
}
