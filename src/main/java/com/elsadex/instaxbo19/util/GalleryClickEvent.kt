/*
 * Gallery click targets: view all, more, and the Wi-Fi entry.
 */
package com.elsadex.instaxbo19.util

enum class GalleryClickEvent {
    VIEW_ALL_CLICKED,
    MORE_CLICKED,
    WIFI_CLICKED
}
