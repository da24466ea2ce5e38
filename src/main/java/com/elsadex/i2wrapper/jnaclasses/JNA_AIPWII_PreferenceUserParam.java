/*
 * Groups an enhancement's preference settings into one native structure and converts them to and
 * from AIPWII_PreferenceUserParam. The settings are monotone, scene curve, color table, chroma, a
 * color correction flag, skin color and RGB/CMY adjustments. Nested blocks are built and written
 * back through their own wrapper classes, scalars are copied, and the single flag crosses as a
 * byte through JNAUtil. JNA_AIPWII_EnhanceParamExtend embeds this structure inline.
 */
package com.elsadex.i2wrapper.jnaclasses;

import androidx.annotation.NonNull;

import com.elsadex.i2wrapper.classes.AIPWII_PreferenceUserParam;
import com.elsadex.i2wrapper.helpers.JNAUtil;
import com.sun.jna.Structure;

/**
 * The order must match the native struct. The byte flag sits between an int and a structure, so
 * JNA adds whatever alignment padding the platform needs after it.
 */
@Structure.FieldOrder( {"monotone", "sceneCurve", "colorTable", "chroma", "colorCorrection", "skinColor", "rgbcmy"})
public class JNA_AIPWII_PreferenceUserParam extends Structure {

    // region <Public fields>

    public JNA_AIPWII_MonotoneParam monotone;

    public int sceneCurve;

    public JNA_AIPWII_ColorTable colorTable;

    public int chroma;

    public byte colorCorrection;

    public JNA_AIPWII_SkinColor skinColor;

    public JNA_AIPWII_RgbCmy rgbcmy;

    // endregion public fields



    // region <Constructors>

    public JNA_AIPWII_PreferenceUserParam() {
        // Each nested structure is created so convertToJava can delegate to it; scalars start at
        // zero.
        monotone = new JNA_AIPWII_MonotoneParam();
        colorTable = new JNA_AIPWII_ColorTable();
        skinColor = new JNA_AIPWII_SkinColor();
        rgbcmy = new JNA_AIPWII_RgbCmy();

        sceneCurve = 0;
        chroma = 0;
        colorCorrection = 0;
    }

    public JNA_AIPWII_PreferenceUserParam(AIPWII_PreferenceUserParam preferenceUserParam) {
        // Fields are set in native order. Every nested Java object must be non-null, because its
        // wrapper constructor reads from it.
        monotone = new JNA_AIPWII_MonotoneParam(preferenceUserParam.monotone);
        sceneCurve = preferenceUserParam.sceneCurve;
        colorTable = new JNA_AIPWII_ColorTable(preferenceUserParam.colorTable);
        chroma = preferenceUserParam.chroma;
        // The Java boolean is stored as a byte through JNAUtil, matching the one-byte native
        // field.
        colorCorrection = JNAUtil.convertToByte(preferenceUserParam.colorCorrection);
        skinColor = new JNA_AIPWII_SkinColor(preferenceUserParam.skinColor);
        rgbcmy = new JNA_AIPWII_RgbCmy(preferenceUserParam.rgbcmy);
    }

    // endregion constructors



    // region <Public methods>

    public void convertToJava(AIPWII_PreferenceUserParam preferenceUserParam) {
        if (preferenceUserParam == null) {
            preferenceUserParam = new AIPWII_PreferenceUserParam();
        }

        // Nested blocks are written into the caller's existing objects in place, so each must
        // exist beforehand; scalars are assigned directly.
        monotone.convertToJava(preferenceUserParam.monotone);
        preferenceUserParam.sceneCurve = sceneCurve;
        colorTable.convertToJava(preferenceUserParam.colorTable);
        preferenceUserParam.chroma = chroma;
        // Turns the byte back into a boolean through JNAUtil, reversing the constructor's
        // conversion.
        preferenceUserParam.colorCorrection = JNAUtil.convertToBoolean(colorCorrection);
        skinColor.convertToJava(preferenceUserParam.skinColor);
        rgbcmy.convertToJava(preferenceUserParam.rgbcmy);
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder sb = new StringBuilder("{\r\n");

        sb.append("monotone: " + monotone + "\r\n");
        sb.append("sceneCurve: ").append(sceneCurve).append("\r\n");
        sb.append("colorTable: ").append(colorTable).append("\r\n");
        sb.append("chroma: ").append(chroma).append("\r\n");
        // Prints the raw byte rather than a boolean.
        sb.append("colorCorrection: ").append(colorCorrection).append("\r\n");
        sb.append("skinColor: ").append(skinColor).append("\r\n");
        sb.append("rgbcmy: " + rgbcmy + "\r\n");

        sb.append("}\r\n");

        return sb.toString();
    }

    // endregion public methods
}
