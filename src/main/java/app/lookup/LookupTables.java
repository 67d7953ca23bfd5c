/*
 * Bundles five caller-supplied maps into one holder whose references are stored as given and
 * exposed as public final fields.
 */
package app.lookup;

import java.util.Map;

public final class LookupTables {

  public final Map byId;
  public final Map byPath;
  public final Map byHash;
  public final Map byDate;
  public final Map byTag;

  public LookupTables(
      Map byId,
      Map byPath,
      Map byHash,
      Map byDate,
      Map byTag
  ) {
    this.byId = byId;
    this.byPath = byPath;
    this.byHash = byHash;
    this.byDate = byDate;
    this.byTag = byTag;
  }
}
