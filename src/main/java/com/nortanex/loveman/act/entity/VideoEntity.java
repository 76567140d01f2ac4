/*
 * Public-field record for one video file, with an isChecked selection flag that starts false.
 */
package com.nortanex.loveman.act.entity;

public class VideoEntity {

    public int ID;
    public String title;
    public int duration;
    public int size;
    public String filePath;
    public boolean isChecked = false;
}
