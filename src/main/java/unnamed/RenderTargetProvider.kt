/*
 * Lets callers fetch an optional ListHead render target and query isActive.
 */
package unnamed

interface RenderTargetProvider {
  fun getRenderTarget(): ListHead?
  fun isActive():Boolean
}
