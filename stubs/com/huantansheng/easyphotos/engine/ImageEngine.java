// Stand-in for EasyPhotos (not served by the package registry): only the members this app calls.
// The app's image loader for the album; the system picker used here draws its own thumbnails, so it asks nothing of it.
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
