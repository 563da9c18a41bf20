/*
 * Extends the shared per-system wrapper with a list of AO moves entries. equals and hashCode first
 * take in whatever the parent compares, then the list.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.ao;

import com.hp.tpd.performancereports.web.v1.model.ao.AOMovesDataV1;
import com.hp.tpd.performancereports.web.v1.model.ao.SystemAOMovesDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class SystemAOMovesDataWrapperV1 extends SystemDataWrapperV1
        implements SystemAOMovesDataV1 {

    private List<AOMovesDataV1> aoMoves;

    public List<AOMovesDataV1> getAoMoves() {
        return aoMoves;
    }

    public void setAoMoves(List<AOMovesDataV1> aoMoves) {
        this.aoMoves = aoMoves;
    }

    @Override
    public int hashCode() {
        // Mixes the parent's hash into the result so it stays in step with equals, which also
        // calls the parent.
        return Objects.hash(super.hashCode(), aoMoves);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        final SystemAOMovesDataWrapperV1 that = (SystemAOMovesDataWrapperV1) obj;

        return new EqualsBuilder()
                .appendSuper(super.equals(obj))
                .append(this.aoMoves, that.aoMoves)
                .isEquals();
    }

    /**
     * The argument is cast to this class before hashCode is read. Passing any other
     * SystemDataWrapperV1 subtype throws ClassCastException, and null throws NullPointerException.
     */
    public int compareTo(SystemDataWrapperV1 dataWrapper) {
        return Integer.compare(this.hashCode(), ((SystemAOMovesDataWrapperV1)dataWrapper).hashCode());
    }
}
