/*
 * Robolectric tests give one MultiTargetListener a different target in each case and call the
 * method that fits that target: adding a cue to a builder, recycling a caption buffer, setting
 * vsync timing from a display, converting time to a sample number, collecting node text, sending
 * listener events and running a script. The second constructor argument picks the behaviour where
 * a test depends on it: invoke uses kinds 0 to 3 and the script run uses 21.
 */
package player;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.Display;
import caption.CaptionDecoder;
import collect.ImmutableCollection;
import extractor.StreamMetadata;
import java.util.*;
import media.*;
import nodes.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.tools.shell.Global;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;
import text.Cue;
import video.VideoFrameReleaseHelper;

@RunWith(RobolectricTestRunner.class)
public class MultiTargetListenerTest {

  @Test
  public void acceptAddsCueToBuilder() {
    ImmutableCollection.Builder<Cue> builder = new ImmutableCollection.Builder<>();
    Cue cue = new Cue("hi");
    new MultiTargetListener(builder, 0).accept(cue);
    assertEquals(asList(cue), builder.build());
  }

  @Test
  public void recycleClearsBufferIntoPool() {
    CaptionDecoder decoder = new CaptionDecoder();
    CaptionDecoder.CaptionOutputBuffer buffer = new CaptionDecoder.CaptionOutputBuffer();
    buffer.flags = 4;
    buffer.subtitle = new ArrayList<>();
    // Recycling clears flags and subtitle and puts the buffer at the head of the decoder's
    // available output buffers.
    new MultiTargetListener(decoder, 0).recycle(buffer);
    assertEquals(0, buffer.flags);
    assertNull(buffer.subtitle);
    assertSame(buffer, decoder.availableOutputBuffers.peek());
  }

  @Test
  public void updateRefreshRate() {
    VideoFrameReleaseHelper helper = new VideoFrameReleaseHelper();
    Display display = ShadowDisplay.getDefaultDisplay();
    shadowOf(display).setRefreshRate(60f);
    new MultiTargetListener(helper, 0).updateRefreshRate(display);
    // At 60 Hz the frame period is 1e9 / 60, about 16,666,666 ns; period plus offset must be
    // 29,999,998 ns, and a null display sets the offset to Long.MIN_VALUE + 1.
    assertEquals(16_666_666L + 13_333_332L, helper.vsyncDurationNs + helper.vsyncOffsetNs);
    new MultiTargetListener(helper, 0).updateRefreshRate(null);
    assertEquals(-9223372036854775807L, helper.vsyncOffsetNs);
  }

  @Test
  public void timeUsToTargetTimeGivesSampleNumber() {
    // 1,000,000 µs is one second, so at 44,100 samples per second the result is sample 44,100.
    assertEquals(44_100, new MultiTargetListener(new StreamMetadata(44_100, 100_000), 0)
        .timeUsToTargetTime(1_000_000));
  }

  @Test
  public void headCollectsTextOfTextNodes() {
    StringBuilder text = new StringBuilder();
    MultiTargetListener visitor = new MultiTargetListener(text, 0);
    // The element at depth 0 adds nothing; only the text node's text is appended.
    visitor.head(new Element("p"), 0);
    visitor.head(new Node("a b"), 1);
    assertEquals("a b", text.toString());
  }

  @Test
  public void invokeKinds() {
    List<List<Object>> calls = new ArrayList<>();
    PlayerImpl player = new PlayerImpl();
    Object[] targets = {new MediaMetadata(), new AudioAttributes(), new DeviceInfo(),
        player.new ComponentListener()};
    player.mediaMetadata = new MediaMetadata();
    for (int kind = 0; kind < 4; kind++) {
      // Each target is paired with its index as the kind; kind 3 with a ComponentListener sends
      // onMediaMetadataChanged carrying the player's mediaMetadata, not the target.
      new MultiTargetListener(targets[kind], kind).invoke(NotifiersTest.recorder(calls));
    }
    assertEquals(asList(asList("onMediaMetadataChanged", targets[0]),
        asList("onAudioAttributesChanged", targets[1]), asList("onDeviceInfoChanged", targets[2]),
        asList("onMediaMetadataChanged", player.mediaMetadata)), calls);
  }

  @Test
  public void runExecutesScriptOrInitsGlobal() {
    ContextFactory factory = ContextFactory.getGlobal();
    Object script = factory.call(cx -> cx.compileString("var x = 6 * 7; print(x)", "t", 1, null));
    // With kind 21 the compiled script runs in a new Global scope that is returned, so x reads 42;
    // with kind 0 the given Global is initialised instead.
    Global scope = (Global) factory.call(new MultiTargetListener(script, 21));
    assertEquals(42.0, Context.toNumber(scope.get("x", scope)), 0);
    Global global = new Global();
    factory.call(new MultiTargetListener(global, 0));
    assertTrue(global.isInitialized());
  }
}
