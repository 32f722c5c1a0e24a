/*
 * Robot contact whose username is lower-cased before EaseUser stores it.
 */
package com.pelmevex.app74590.easemob.domain;

/**
 * Robot user entity
 *
 */
public class RobotUser extends EaseUser {

    public RobotUser(String username) {
        super(username.toLowerCase());
    }

}
