/*
 * Mirrors a native parameter record for JNA and copies its values to and from the plain Java
 * AIPWII_StructureUserParam. The constructor that takes the Java object fills the native-layout
 * fields and turns each of the four byte-typed settings into a byte through JNAUtil.convertToByte.
 * convertToJava copies the values back the other way, using JNAUtil.convertToBoolean for those
 * same four settings. JNA lays out memory from the declared field order, so that order must match
 * the native declaration. Adding, removing or reordering a field without the same change on the
 * native side shifts every value after it.
 */
package com.elsadex.i2wrapper.jnaclasses;

import androidx.annotation.NonNull;

import com.elsadex.i2wrapper.classes.AIPWII_StructureUserParam;
import com.elsadex.i2wrapper.helpers.JNAUtil;
import com.sun.jna.Structure;

/**
 * JNA places fields in exactly this order, and each name must match a public field below.
 * textureEnhance is an int here, while beautifulSkin, sharpness, noiseReduction and softFocus are
 * bytes, so keep each width as declared when editing.
 */
@Structure.FieldOrder({"magnify", "beautifulSkin","beautifulSkinPower", "sharpness", "sharpnessPower",
        "noiseReduction", "noiseReductionPower", "textureEnhance", "textureEnhancePower","softFocus","softFocusPower"})
public class JNA_AIPWII_StructureUserParam extends Structure {
    public double magnify;
    public byte beautifulSkin;
    public int beautifulSkinPower;
    public byte sharpness;
    public int sharpnessPower;
    public byte noiseReduction;
    public int noiseReductionPower;
    public int textureEnhance;
    public int textureEnhancePower;
    public byte softFocus;
    public int softFocusPower;


    // Java already starts fields at zero, so these assignments only make the starting state
    // explicit.
    public JNA_AIPWII_StructureUserParam() {
        super();
        this.magnify = 0;
        this.beautifulSkin = 0;
        this.beautifulSkinPower = 0;
        this.sharpness = 0;
        this.sharpnessPower = 0;
        this.noiseReduction = 0;
        this.noiseReductionPower = 0;
        this.textureEnhance = 0;
        this.textureEnhancePower = 0;
        this.softFocus = 0;
        this.softFocusPower = 0;
    }

    // Reads every field of cls, so passing null throws NullPointerException. The four byte
    // settings go through JNAUtil.convertToByte. textureEnhance and all the power values are
    // copied across directly.
    public JNA_AIPWII_StructureUserParam(AIPWII_StructureUserParam cls) {
        super();
        this.magnify = cls.magnify;
        this.beautifulSkin = JNAUtil.convertToByte(cls.beautifulSkin);
        this.beautifulSkinPower = cls.beautifulSkinPower;
        this.sharpness = JNAUtil.convertToByte(cls.sharpness);
        this.sharpnessPower = cls.sharpnessPower;
        this.noiseReduction = JNAUtil.convertToByte(cls.noiseReduction);
        this.noiseReductionPower = cls.noiseReductionPower;
        this.textureEnhance = cls.textureEnhance;
        this.textureEnhancePower = cls.textureEnhancePower;
        this.softFocus = JNAUtil.convertToByte(cls.softFocus);
        this.softFocusPower = cls.softFocusPower;
    }

    // Writes every field into the supplied object and turns the four byte settings back into
    // booleans. The values come from this object's current Java fields.
    public void convertToJava(AIPWII_StructureUserParam cls) {
        if (cls == null) {
            cls = new AIPWII_StructureUserParam();
        }
        cls.magnify = this.magnify;
        cls.beautifulSkin = JNAUtil.convertToBoolean(this.beautifulSkin);
        cls.beautifulSkinPower = this.beautifulSkinPower;
        cls.sharpness = JNAUtil.convertToBoolean(this.sharpness);
        cls.sharpnessPower = this.sharpnessPower;
        cls.noiseReduction = JNAUtil.convertToBoolean(this.noiseReduction);
        cls.noiseReductionPower = this.noiseReductionPower;
        cls.textureEnhance = this.textureEnhance;
        cls.textureEnhancePower = this.textureEnhancePower;
        cls.softFocus = JNAUtil.convertToBoolean(this.softFocus);
        cls.softFocusPower = this.softFocusPower;
    }

    // Prints one field per line with CRLF endings inside braces. The four settings appear as raw
    // byte values, not as booleans.
    @NonNull
    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        str.append("{" + "\r\n");
        str.append("magnify: " + this.magnify + "\r\n");
        str.append("beautifulSkin: " + this.beautifulSkin + "\r\n");
        str.append("beautifulSkinPower: " + this.beautifulSkinPower + "\r\n");
        str.append("sharpness: " + this.sharpness + "\r\n");
        str.append("sharpnessPower: " + this.sharpnessPower + "\r\n");
        str.append("noiseReduction: " + this.noiseReduction + "\r\n");
        str.append("noiseReductionPower: " + this.noiseReductionPower + "\r\n");
        str.append("textureEnhance: " + this.textureEnhance + "\r\n");
        str.append("textureEnhancePower: " + this.textureEnhancePower + "\r\n");
        str.append("softFocus: " + this.softFocus + "\r\n");
        str.append("softFocusPower: " + this.softFocusPower + "\r\n");
        str.append("}" + "\r\n");
        return str.toString();
    }
}
