/*
 * Keeps at most one MediaPlayer. play releases the previous one, then tries the asset named after
 * the type, falling back to the default notification sound when the asset cannot be opened or
 * prepared. The player is released when playback completes.
 */
package unnamed

import android.media.MediaPlayer
import android.provider.Settings
import com.blankj.utilcode.util.Utils

/** Plays a page's sound, assets/sound/<type>.mp3 or else the system's notification sound, one at a time. */
object SoundPlayer {
    private var player: MediaPlayer? = null

    fun play(type: String) {
        stop()
        val context = Utils.getApp()
        player = try {
            context.assets.openFd("sound/$type.mp3").use { file ->
                MediaPlayer().apply {
                    setDataSource(file.fileDescriptor, file.startOffset, file.length)
                    prepare()
                }
            }
        } catch (e: Exception) {
            // create returns null when the sound cannot be prepared; then nothing plays.
            MediaPlayer.create(context, Settings.System.DEFAULT_NOTIFICATION_URI)
        }
        player?.run {
            setOnCompletionListener { stop() }
            start()
        }
    }

    fun stop() {
        player?.release()
        player = null
    }
}
