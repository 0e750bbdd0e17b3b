package adstub;

/**
 * Stand-in for an ad network's full-screen ad, which can't be had here. It loads and shows
 * nothing; it only keeps the state that the app's ad helpers ask about.
 */
public class InterstitialAd {
    private boolean loaded;

    public void load() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Shows nothing; a shown ad has to be loaded again.
     */
    public void show() {
        loaded = false;
    }

    public void destroy() {
        loaded = false;
    }
}
