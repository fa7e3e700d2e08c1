package app.photos.picker.engine;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The image engine the album picker is given; one for the whole app.
 */
public class AlbumImageEngine implements ImageEngine {

    /**
     * One engine, created when the class loads and shared everywhere.
     */
    private static final AlbumImageEngine instance = new AlbumImageEngine();

    public static AlbumImageEngine getInstance() {
        return instance;
    }
}
