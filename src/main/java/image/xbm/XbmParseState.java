/*
 * Mutable holder that pairs a C-syntax parser with an XBM header; both fields start null.
 */
package image.xbm;

import org.apache.commons.imaging.common.BasicCParser;

public final class XbmParseState {

  public BasicCParser parser;

  public XbmHeader header;
}
