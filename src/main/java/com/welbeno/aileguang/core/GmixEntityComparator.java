/*
 * Orders GmixEntity objects by ascending position, reducing the difference of the two positions to
 * -1, 0 or 1.
 */
package com.welbeno.aileguang.core;

import com.welbeno.aileguang.model.GmixEntity;

import java.util.Comparator;

/**
 * 按position排序比较器
 */
public class GmixEntityComparator implements Comparator<GmixEntity> {
    @Override
    public int compare(GmixEntity object1, GmixEntity object2) {
        int result = 0;
        try {
            // If either call throws, the exception is logged and the pair compares as equal.
            result = object1.getPosition() - object2.getPosition();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result > 0) {
            return 1;
        }
        if (result < 0) {
            return -1;
        }
        return 0;
    }
}
