// Stand-in for the array client library: an adaptive optimization (AO) configuration over up to three CPG tiers
package com.tpd.inform.data.ao;

import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.TPDXlatType;

public class TPDAOConfiguration extends TPDBaseObject {
    private static final long serialVersionUID = 1L;

    private Long tier0cpgID;
    private String tier0cpgName;
    private Long tier1cpgID;
    private String tier1cpgName;
    private Long tier2cpgID;
    private String tier2cpgName;
    private TPDXlatType mode;

    public Long getTier0cpgID() {
        return tier0cpgID;
    }

    public void setTier0cpgID(Long tier0cpgID) {
        this.tier0cpgID = tier0cpgID;
    }

    public String getTier0cpgName() {
        return tier0cpgName;
    }

    public void setTier0cpgName(String tier0cpgName) {
        this.tier0cpgName = tier0cpgName;
    }

    public Long getTier1cpgID() {
        return tier1cpgID;
    }

    public void setTier1cpgID(Long tier1cpgID) {
        this.tier1cpgID = tier1cpgID;
    }

    public String getTier1cpgName() {
        return tier1cpgName;
    }

    public void setTier1cpgName(String tier1cpgName) {
        this.tier1cpgName = tier1cpgName;
    }

    public Long getTier2cpgID() {
        return tier2cpgID;
    }

    public void setTier2cpgID(Long tier2cpgID) {
        this.tier2cpgID = tier2cpgID;
    }

    public String getTier2cpgName() {
        return tier2cpgName;
    }

    public void setTier2cpgName(String tier2cpgName) {
        this.tier2cpgName = tier2cpgName;
    }

    public TPDXlatType getMode() {
        return mode;
    }

    public void setMode(TPDXlatType mode) {
        this.mode = mode;
    }
}
