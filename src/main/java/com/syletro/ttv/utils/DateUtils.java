/*
 * Formats, parses and compares date strings with SimpleDateFormat in the default time zone and
 * locale, creating a new formatter on every call. Most inputs use "yyyy-MM-dd HH:mm:ss" or
 * "yyyy-MM-dd". Parse failures are handled per method: some methods return false, null or 0, and
 * others print the stack trace and go on with a null Date.
 */
package com.syletro.ttv.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * 10位时间戳（精确到秒）转为日期
     */
    public static String getTimestampDate(String timestamp) {
        // Appending "000" turns seconds into milliseconds, so "1600000000" becomes 1600000000000.
        // Non-numeric or null input throws NumberFormatException.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //时间戳转换成时间
        return formatter.format(new Date(Long.valueOf(timestamp + "000")));
    }

    /**
     * 获取两个时间的秒数
     */
    public static long get2TimeSpan(String strDateBegin, String strDateEnd) {
        // Returns begin minus end in seconds; a begin 60 seconds after the end gives 60. An
        // unparseable string leaves its Date null, so the subtraction throws NullPointerException.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date beginDate = null;
        Date endDate = null;

        try {
            beginDate = sdf.parse(strDateBegin);
            endDate = sdf.parse(strDateEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return (beginDate.getTime() - endDate.getTime()) / 1000;

    }

    /**
     * 获取当前时间
     */
    public static String getCurrentTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(new Date());
    }

    /**
     * 获取当前日期
     */
    public static String getCurrentDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(new Date());
    }

    /**
     * 获取上个月
     */
    public static String getLastMonthDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        //取时间
        Calendar c = Calendar.getInstance();
        // Calendar.add clamps the day to the target month, so the 31st moves to the last day of
        // the shorter previous month.
        c.add(Calendar.MONTH, -1);
        return formatter.format(c.getTime());
    }


    /**
     * 根据时间格式获取实时时间
     *
     * @param dateFormat 时间格式，如 yyyy-MM-dd HH:mm:ss
     * @return 返回字符串格式
     */
    public static String getCurrentDate(String dateFormat) {
        return new SimpleDateFormat(dateFormat).format(new Date(System.currentTimeMillis()));
    }

    /**
     * 获取当月的第一天
     */
    public static String getCurrentMonthFirstDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        //取时间
        Calendar c = Calendar.getInstance();
        // Adding zero months keeps the current month; the next step then sets the day to 1.
        c.add(Calendar.MONTH, 0);
        //取当月第一天：
        c.set(Calendar.DAY_OF_MONTH,1);
        return formatter.format(c.getTime());
    }


    //按指定格式验证日期
    public static boolean checkDate(String date, String format) {
        // Parses the date and formats it back, accepting the input only when the two strings
        // match. A lenient parse therefore fails: a 30th of February rolls into March and formats
        // differently, and "1-5"-style unpadded fields come back zero-padded.
        DateFormat dateFormat = new SimpleDateFormat(format);
        Date d = null;
        try {
            d = dateFormat.parse(date);
        } catch (Exception e) {
            return false;
        }
        String finaleDate = dateFormat.format(d);

        return date.equals(finaleDate) ? true : false;
    }

    //返回点击时间到当前时间相差的小时数
    public static long getTimeDifference(String clickTime) {
        // Formats the current time and parses it again so that both sides have second precision.
        // The result is whole hours truncated toward zero: 90 minutes ago gives 5400 seconds,
        // which gives 1. An unparseable clickTime returns 0, and a future time gives a negative
        // value.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentTime = formatter.format(new Date());
        //当前时间
        Date nowDate = null;
        //点击时间
        Date begin = null;
        try {
            begin = formatter.parse(clickTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            nowDate = formatter.parse(currentTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (begin != null && nowDate != null) {
            long between = (nowDate.getTime() - begin.getTime()) / 1000;//除以1000是为了转换成秒

            return between / 60 / 60;
        }
        return 0;
    }

    /**
     * 获取当前年
     */
    public static int getCurrentYear() {
        java.util.Date date = new java.util.Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy ");
        // The pattern has a trailing space, which Double.parseDouble ignores as surrounding
        // whitespace before the value is cast to int.
        double time = Double.parseDouble(simpleDateFormat.format(date));
        return (int) time ;
    }

    public static int getCurrentMonth() {
        java.util.Date date = new java.util.Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM ");
        double time = Double.parseDouble(simpleDateFormat.format(date));
        return (int) time ;
    }

    public static int getCurrentDay() {
        java.util.Date date = new java.util.Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd ");
        double time = Double.parseDouble(simpleDateFormat.format(date));
        return (int) time ;
    }


    /**
     * 根据日期获取星期几
     */
    public static String getWeekDay(String sdate) {
        // The input must match "yyyy-MM-dd". Calendar numbers the days of the week from 1 for
        // Sunday to 7 for Saturday, and each number maps to one Chinese weekday name.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse((sdate));
        } catch (Exception e) {
        }
        String week = "";
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int weekday = c.get(Calendar.DAY_OF_WEEK);
        if (weekday == 1) {
            week += "星期日";
        }
        if (weekday == 2) {
            week += "星期一";
        }
        if (weekday == 3) {
            week += "星期二";
        }
        if (weekday == 4) {
            week += "星期三";
        }
        if (weekday == 5) {
            week += "星期四";
        }
        if (weekday == 6) {
            week += "星期五";
        }
        if (weekday == 7) {
            week += "星期六";
        }
        return week;
    }


    /**
     * 校验日期是否属于某个时间段内
     */

    public static boolean isEffectiveDate(Date date,Date start,Date end){
        // Both endpoints are included through an exact millisecond match; any other date must lie
        // strictly between start and end.
        if (date.getTime() == start.getTime()
                || date.getTime() == end.getTime()) {
            return true;
        }

        Calendar c1 = Calendar.getInstance();
        c1.setTime(date);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(start);
        Calendar c3 = Calendar.getInstance();
        c3.setTime(end);

        if (c1.after(c2) && c1.before(c3)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A day past the end of the month of years-month becomes that month's last day: "31" in
     * 2001-04 gives "30", "29" in 2001-02 gives "28". Any other day comes back as it is.
     */
    public static String fitDay(String years, String month, String day) {
        Calendar calendar = Calendar.getInstance();
        // The month is converted from 1-based to Calendar's 0-based months, and the day is set to
        // 1 so that changing the month cannot roll over from today's day, such as the 31st, into
        // the next month.
        calendar.set(Integer.parseInt(years), Integer.parseInt(month) - 1, 1);
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        return Integer.parseInt(day) > max ? String.valueOf(max) : day;
    }

    /**
     * 比较时间前后，first早，返回true
     */
    public static boolean compareDate(String time1,String time2) {
        boolean flag = true;
        // Precision is one minute, so equal times return false; an unparseable input also returns
        // false.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date first = formatter.parse(time1);
            Date sec = formatter.parse(time2);
            flag = first.before(sec);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        if (flag == true){
            return true;
        }else {
            return false;
        }
    }


    /**
     * 字符串转Date
     */
    public static Date stringToDate(String dateStr,String patter){
        // Returns null when the string does not match the pattern.
        SimpleDateFormat sdf = new SimpleDateFormat(patter);
        try {
            return sdf.parse(dateStr);
        } catch (ParseException e) {
            return null;
        }
    }

}
