/*
 * Logout reply with no fields, so none of its content is kept.
 */
package com.mellalin.pojo;

public class LogoutResponse {
}
