/*
 * An empty abstract base class with no members, so subclasses inherit nothing.
 */
package com.elsadex.backgroundeditor.util;

public abstract class UtilBase {
}
