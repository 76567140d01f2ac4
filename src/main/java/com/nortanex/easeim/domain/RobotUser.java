/*
 * Holds only the robot's user name, which serves as its map key and chat peer id.
 */
package com.nortanex.easeim.domain;

/**
 * 机器人用户
 */
public class RobotUser {
	private String username;

	public RobotUser(String username) {
		this.username = username;
	}

	public String getUsername() {
		return username;
	}
}
