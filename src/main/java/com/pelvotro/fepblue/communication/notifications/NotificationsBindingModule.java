/*
 * Empty package-private abstract class with no members, fields or bindings.
 */
package com.pelvotro.fepblue.communication.notifications;

abstract class NotificationsBindingModule {
}
