/*
 * Gson maps a sample asset reply (status, a data object, a flags object and a configuration list)
 * onto Application, and the test reads it back through the getters the screens use.
 */
package id.lanmerio.whitelabel.modelnetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class ApplicationTest {
    /** The api/v2/asset reply that the splash stores under "assets" and the screens read back. */
    @Test
    public void assetReplyParsesIntoWhatTheScreensRead() {
        String json = "{\"status\":true,\"data\":{\"has_custom_template\":1},"
                + "\"dataAddon\":{\"MIX_ADDON_DOWNLINE\":true,\"MIX_ADDON_TRF_SALDO_BANK\":false},"
                + "\"dataConfiguration\":[{\"config_id\":\"MOBILE_SIGNIN_GOOGLE\",\"status\":\"ACTIVE\","
                + "\"value\":{\"client_id\":{\"value\":\"web-client\"}}}]}";

        Application app = new Gson().fromJson(json, Application.class);

        // Integer.valueOf(1) makes assertEquals compare two Integer objects with equals, so the
        // JSON number 1 must reach the getter as an Integer.
        assertEquals(Integer.valueOf(1), app.getData().getHas_custom_template());
        assertTrue(app.getDataAddon().getMIX_ADDON_DOWNLINE());
        assertFalse(app.getDataAddon().getMIX_ADDON_TRF_SALDO_BANK());
        // The JSON has no such key, so this passes only if the getter returns false for a flag
        // Gson never set.
        assertFalse("an absent flag is off", app.getDataAddon().getMIX_ADDON_TRF_SALDO_MEMBER());
        ApplicationConfiguration google = app.getDataConfiguration().get(0);
        assertEquals("MOBILE_SIGNIN_GOOGLE", google.getConfig_id());
        assertEquals("ACTIVE", google.getStatus());
        // The client id sits two objects deep: value, then client_id, then its own value.
        assertEquals("web-client", google.getValue().getClient_id().getValue());
    }
}
