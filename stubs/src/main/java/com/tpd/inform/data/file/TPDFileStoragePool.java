// Stand-in for the array client library: a file-service storage pool (FPG)
package com.tpd.inform.data.file;

import com.tpd.inform.data.base.TPDBaseObject;
import java.util.List;

public class TPDFileStoragePool extends TPDBaseObject {
    private static final long serialVersionUID = 1L;

    private String fspName;
    private String defaultCpg;
    private List<String> vvs;

    public String getFspName() {
        return fspName;
    }

    public void setFspName(String fspName) {
        this.fspName = fspName;
    }

    public String getDefaultCpg() {
        return defaultCpg;
    }

    public void setDefaultCpg(String defaultCpg) {
        this.defaultCpg = defaultCpg;
    }

    public List<String> getVvs() {
        return vvs;
    }

    public void setVvs(List<String> vvs) {
        this.vvs = vvs;
    }
}
