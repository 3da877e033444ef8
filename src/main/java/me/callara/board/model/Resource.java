package me.callara.board.model;

/**
 * A resource file that ResourceDownloadTask fetches by name.
 */
public class Resource {
    private String resourceName;

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }
}
