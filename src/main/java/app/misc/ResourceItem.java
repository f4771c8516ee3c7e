/*
 * Immutable description of one resource: its name, URL, hash, local path, metadata, content type,
 * label, description and size. All are set once by the constructor, with no checks or defaults.
 */
package app.misc;

import metadata.Metadata;

public final class ResourceItem {

  public final String name;
  public final String url;

  public final String hash;
  public final String localPath;

  public final Metadata metadata;

  public final String contentType;

  public final String label;
  public final String description;

  public final int size;

  public ResourceItem(String name, String url, String hash, String localPath, Metadata metadata,
      String contentType, String label, String description, int size) {
    this.name = name;
    this.url = url;
    this.hash = hash;
    this.localPath = localPath;
    this.metadata = metadata;
    this.contentType = contentType;
    this.label = label;
    this.description = description;
    this.size = size;
  }
}
