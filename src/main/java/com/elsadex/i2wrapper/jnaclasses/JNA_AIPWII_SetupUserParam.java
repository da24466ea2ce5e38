/*
 * Groups an enhancement's setup settings into one native structure and converts them to and from
 * AIPWII_SetupUserParam. The settings are a switch flag, white balance and exposure levels, a DCMY
 * key, gamma and a hypertone block. Nested blocks go through their own wrapper classes, ints are
 * copied, and the switch crosses as a byte through JNAUtil. JNA_AIPWII_EnhanceParamExtend embeds
 * this structure inline as its first nested block.
 */
package com.elsadex.i2wrapper.jnaclasses;

import androidx.annotation.NonNull;

import com.elsadex.i2wrapper.classes.AIPWII_SetupUserParam;
import com.elsadex.i2wrapper.helpers.JNAUtil;
import com.sun.jna.Structure;

/**
 * The one-byte switch comes first, so any alignment padding JNA adds before the following int
 * falls right after it.
 */
@Structure.FieldOrder( {"setupSwitch", "autoWhiteBalanceLevel", "autoExposureLevel", "dcmy", "gamma", "hypertone"})
public class JNA_AIPWII_SetupUserParam extends Structure {

    // region <Public fields>

    public byte setupSwitch;

    public int autoWhiteBalanceLevel;

    public int autoExposureLevel;

    public JNA_AIPWII_DcmyKey dcmy;

    public int gamma;

    public JNA_AIPWII_Hypertone hypertone;

    // endregion public fields



    // region <Constructors>

    public JNA_AIPWII_SetupUserParam() {
        // Nested blocks exist from the start so convertToJava can delegate to them; scalars are
        // zero.
        dcmy = new JNA_AIPWII_DcmyKey();
        hypertone = new JNA_AIPWII_Hypertone();

        setupSwitch = 0;
        autoWhiteBalanceLevel = 0;
        autoExposureLevel = 0;
        gamma = 0;
    }

    public JNA_AIPWII_SetupUserParam(AIPWII_SetupUserParam setupUserParam) {
        // The boolean switch becomes a byte through JNAUtil. The Java object and its dcmy and
        // hypertone parts must be non-null.
        setupSwitch = JNAUtil.convertToByte(setupUserParam.setupSwitch);
        autoWhiteBalanceLevel = setupUserParam.autoWhiteBalanceLevel;
        autoExposureLevel = setupUserParam.autoExposureLevel;
        dcmy = new JNA_AIPWII_DcmyKey(setupUserParam.dcmy);
        gamma = setupUserParam.gamma;
        hypertone = new JNA_AIPWII_Hypertone(setupUserParam.hypertone);
    }

    // endregion constructors



    // region <Public methods>

    public void convertToJava(AIPWII_SetupUserParam setupUserParam) {
        if (setupUserParam == null) {
            setupUserParam = new AIPWII_SetupUserParam();
        }

        // Reverses the byte conversion. The nested dcmy and hypertone are filled in place, so the
        // caller's objects for them must exist.
        setupUserParam.setupSwitch = JNAUtil.convertToBoolean(setupSwitch);
        setupUserParam.autoWhiteBalanceLevel = autoWhiteBalanceLevel;
        setupUserParam.autoExposureLevel = autoExposureLevel;
        dcmy.convertToJava(setupUserParam.dcmy);
        setupUserParam.gamma = gamma;
        hypertone.convertToJava(setupUserParam.hypertone);
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder sb = new StringBuilder("{\r\n");

        // The switch prints as its raw byte.
        sb.append("setupSwitch: ").append(setupSwitch).append("\r\n");
        sb.append("autoWhiteBalanceLevel: ").append(autoWhiteBalanceLevel).append("\r\n");
        sb.append("autoExposureLevel: ").append(autoExposureLevel).append("\r\n");
        sb.append("dcmy: ").append(dcmy).append("\r\n");
        sb.append("gamma: ").append(gamma).append("\r\n");
        sb.append("hypertone: ").append(hypertone).append("\r\n");

        sb.append("}\r\n");

        return sb.toString();
    }

    // endregion public methods
}
