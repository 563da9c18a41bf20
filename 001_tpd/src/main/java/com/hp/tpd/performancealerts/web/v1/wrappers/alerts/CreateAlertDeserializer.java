/*
 * Uses the codehaus Jackson 1 API to turn a JSON array into a mutable list of the condition
 * interface type.
 */
package com.hp.tpd.performancealerts.web.v1.wrappers.alerts;

import com.hp.tpd.performancealerts.web.v1.model.alerts.CreateAlertsConditionV1;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.DeserializationContext;
import org.codehaus.jackson.map.JsonDeserializer;

/**
 * Binds the "conditions" array of an alert create or edit body. Each element is read into a
 * CreateAlertsConditionWrapperV1, keeping the request order.
 */
public class CreateAlertDeserializer extends JsonDeserializer<List<CreateAlertsConditionV1>> {

    @Override
    public List<CreateAlertsConditionV1> deserialize(JsonParser parser, DeserializationContext context)
            throws IOException {
        // readValueAs binds the whole array in one call, and each element becomes a
        // CreateAlertsConditionWrapperV1.
        CreateAlertsConditionWrapperV1[] conditions = parser.readValueAs(CreateAlertsConditionWrapperV1[].class);
        // Arrays.asList on its own is fixed-size. Copying into an ArrayList lets callers add or
        // remove conditions later.
        return new ArrayList<CreateAlertsConditionV1>(Arrays.asList(conditions));
    }
}
