package eltafen.composeapp.generated.resources

/**
 * Entry point of the generated resource accessors: each kind of resource hangs its getters off one
 * of these objects as extension properties.
 */
internal object Res {
  public object drawable

  public object string

  public object font
}
