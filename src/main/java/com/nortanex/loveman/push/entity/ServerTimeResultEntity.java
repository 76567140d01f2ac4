/*
 * Getter-only result of ServerTimeRequest holding just a timePlan string.
 */
package com.nortanex.loveman.push.entity;

public class ServerTimeResultEntity {
    private String timePlan;

    public String getTimePlan() {
        return timePlan;
    }
}
