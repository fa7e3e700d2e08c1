package logistics.driver.data.config;

import com.valsavan.base.app.App;
import com.weldadex.logisticsdriver.R;

/**
 * Where pictures are served from: the app setting pic_server_host, read once at start.
 */
public class PicServerConfig {

    private static String picServerHost;

    /**
     * App.instance must already be set when this runs.
     */
    public static void init() {
        picServerHost = App.instance.getString(R.string.pic_server_host);
    }

    /**
     * Returns null until init has run.
     */
    public static String getPicServerHost() {
        return picServerHost;
    }
}
