/*
 * Identifies a system by name and WWN. Equality, hashing and ordering are all built from those two
 * strings, taken in that order.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import org.apache.commons.lang3.builder.CompareToBuilder;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class SystemsDataWrapperV1 extends BaseGetWrapper<SystemsDataWrapperV1>implements SystemV1
{

	private String systemName;
	private String systemWWN;

	@Override
	public String getSystemName() {
		return systemName;
	}
	
	@Override
	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}
	
	@Override
	public String getSystemWWN() {
		return systemWWN;
	}
	
	@Override
	public void setSystemWWN(String systemWWN) {
		this.systemWWN = systemWWN;
	}

    @Override
    public int hashCode()
    {
        // Uses HashCodeBuilder's default seed 17 and multiplier 37. Nulls add 0, so a wrapper with
        // both fields null hashes to 17 * 37 * 37 = 23273.
        return new HashCodeBuilder().append(systemName).append(systemWWN).toHashCode();
    }

    @Override
    public boolean equals(Object o)
    {

        if (o == null) {
            return false;
        }

        if (o == this) {
            return true;
        }

        // Demands an exact class match, so subclasses never equal this class.
        if (!(o.getClass() == this.getClass())) {
            return false;
        }

        SystemsDataWrapperV1 that = (SystemsDataWrapperV1) o;

        return new EqualsBuilder()
            .append(systemName, that.systemName)
            .append(systemWWN, that.systemWWN)
            .isEquals();
    }

    @Override
    public int compareTo(SystemsDataWrapperV1 that)
    {
        // Same-instance shortcut. The builder would also yield 0, so this only skips work.
        if (this == that) {
            return 0;
        }

        // Sorts by systemName first and uses systemWWN only to break a tie. For example ("a", "2")
        // against ("a", "1") is positive. A null field sorts before a non-null one. A null
        // argument throws NullPointerException.
        return new CompareToBuilder()
            .append(systemName, that.systemName)
            .append(systemWWN, that.systemWWN)
            .toComparison();
    }

}
