/*
 * A plain record with public mutable fields and only the default constructor, filled by callers
 * and written to both stores.
 */
package com.talnotec.thaiboxer.muaythai.activity.report.model;

/**
 * One recorded weight: the day (days since the epoch, one record a day), the weight in kg and the
 * height in cm. The Room table UserObject and the flat build's user_status rows hold it.
 */
public class UserObject {

    public long date;
    public float weight;
    public float height;
}
