/*
 * Converts a greenDAO List<Integer> property to and from a comma-separated string column, keeping
 * null as null.
 */
package com.base.movie.db;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class IntListConverter implements PropertyConverter<List<Integer>, String> {
    @Override
    public List<Integer> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            // Writing ends each number with a comma, so [3, 7] is stored as "3,7,". split drops
            // the trailing empty part, and the string reads back as [3, 7].
            String[] splits = databaseValue.split(",");
            List<String> strs = Arrays.asList(splits);
            List<Integer> intList = new ArrayList<>();
            for (String str : strs) {
                // an empty list is stored as "", which splits into one empty part
                if (str.isEmpty()) {
                    continue;
                }
                // A part that is not a decimal integer makes valueOf throw NumberFormatException.
                intList.add(Integer.valueOf(str));
            }
            return intList;
        }
    }

    @Override
    public String convertToDatabaseValue(List<Integer> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            StringBuilder sb = new StringBuilder();
            for (Integer integer : entityProperty) {
                sb.append(integer);
                sb.append(",");
            }
            return sb.toString();
        }
    }
}
