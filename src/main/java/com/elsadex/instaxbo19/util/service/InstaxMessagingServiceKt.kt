/*
 * Intent extra keys passed when a push notification opens the splash screen.
 */
@file:JvmName("InstaxMessagingServiceKt")

package com.elsadex.instaxbo19.util.service

const val PUSH_NOTIFICATION_EVENT_TYPE = "event_type"
const val INTENT_PARAM_IS_FROM_PUSH_NOTIFICATION = "intentParameterFromPushNotification"
