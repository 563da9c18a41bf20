/*
 * Defines the network-traffic metrics a file-system report can request, each with a display string
 * used as its metric name and its toString value. Only BYTES and PACKETS override
 * getSupportedOrderBys and getDefaultOrderBy, returning FsNetOrderBy choices. Every other constant
 * falls back to the base methods, which throw BaseException, as
 * getCompareWithChartMetaDataAndChartSeries does for all constants.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public enum FsNetMetrics implements ReportMetricInterface {
    RX_BYTES("rxBytes"),
    TX_BYTES("txBytes"),
    /**
     * BYTES overrides the throwing defaults, so callers may ask it for order-bys and get the
     * receive and transmit byte columns.
     */
    BYTES("bytes") {
        @Override
        public List<OrderByInterface> getSupportedOrderBys (TPDStorageArray array) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            // List order is receive then transmit, and a new list is built on every call.
            supportedOrderBys.add(FsNetOrderBy.RX_BYTES);
            supportedOrderBys.add(FsNetOrderBy.TX_BYTES);
            return supportedOrderBys;
        }

        @Override
        public String getDefaultOrderBy () throws BaseException {
            // Returns the enum constant name "RX_BYTES", not the display string "rxBytes" that
            // FsNetOrderBy.RX_BYTES.toString() would give.
            return FsNetOrderBy.RX_BYTES.name();
        }

    },

    RX_PACKETS("rxPackets"),
    TX_PACKETS("txPackets"),
    /**
     * Same pattern as BYTES, using packet columns instead, with RX_PACKETS as the default.
     */
    PACKETS("packets") {
        @Override
        public List<OrderByInterface> getSupportedOrderBys (TPDStorageArray array) throws BaseException {
            List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
            supportedOrderBys.add(FsNetOrderBy.RX_PACKETS);
            supportedOrderBys.add(FsNetOrderBy.TX_PACKETS);
            return supportedOrderBys;
        }

        @Override
        public String getDefaultOrderBy () throws BaseException {
            return FsNetOrderBy.RX_PACKETS.name();
        }
    },
    /**
     * DEFAULTS and ALL have no overrides, so asking them for order-bys or a default order-by
     * throws BaseException.
     */
    DEFAULTS("defaults"),
    ALL("all");

    private String metric;

    private FsNetMetrics(String value) {
        metric = value;
    }

    /**
     * Gives the display string, so "" + BYTES yields "bytes", while name() yields "BYTES".
     */
    @Override
    public String toString() {
        return metric;
    }

    @Override
    public String getMetricName() {
        return metric;
    }

    /**
     * Returns the constant name, for example "TX_BYTES", which is the form getDefaultOrderBy also
     * returns.
     */
    @Override
    public String getMetricEnumName() {
        return name();
    }

    @Override
    public List<OrderByInterface> getSupportedOrderBys (TPDStorageArray array) throws BaseException{
        throw new BaseException("Unsupported operation");
    }

    @Override
    public void getCompareWithChartMetaDataAndChartSeries (Map<String, ChartMetaDataV1> chartMetaDataWrappers, String arrayId, String record, String time, String compareTime, TPDStorageArray componentNode,
                                                           QueryParameters queryParameters) throws BaseException{
        throw new BaseException("Unsupported operation");
    }

    public String getDefaultOrderBy () throws BaseException{
        throw new BaseException("Unsupported operation");
    }
}
