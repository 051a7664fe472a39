package unnamed

/**
 * The uploader [BuriedPointManager] creates on first use; no caller asks anything of it yet.
 */
class Uploader
