// Stand-in for the Nepali date converter library's com.hornet.dateconverter.Model: a Bikram Sambat date.
package com.hornet.dateconverter;

/**
 * A Bikram Sambat date as {@link DateConverter#getNepaliDate} gives it: the month counts from 0
 * (0 is Baisakh, 11 is Chaitra), the day from 1.
 */
public class Model {

    private final int year;
    private final int month;
    private final int day;

    Model(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
