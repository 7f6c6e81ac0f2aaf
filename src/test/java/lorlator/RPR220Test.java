package lorlator;

import java.nio.file.*;
import java.util.concurrent.atomic.AtomicInteger;

public class RPR220Test {
  static final Path VALUE = Path.of("build/gpio9/value");

  static void set(int level) throws Exception {
    Files.writeString(VALUE, "" + level);
    // Waits 100 ms after each write so the sensor sees the new level before the next step.
    Thread.sleep(100);
  }

  /**
   * The asserts only run when the JVM has assertions enabled (-ea).
   */
  public static void main(String[] args) throws Exception {
    Files.createDirectories(VALUE.getParent());
    set(0);
    RPR220 sensor = new RPR220(9);
    assert !sensor.blackDetected();
    set(1);
    assert sensor.blackDetected();

    AtomicInteger a = new AtomicInteger(), b = new AtomicInteger();
    sensor.installISR(a::incrementAndGet);
    set(0);
    set(1);
    // This handler replaces a: the final check expects a to count two changes and b only one.
    sensor.installISR(b::incrementAndGet);
    set(0);
    sensor.uninstallISR();
    set(1);
    // A second uninstall with no handler installed must not throw.
    sensor.uninstallISR();
    assert a.get() == 2 && b.get() == 1;

    sensor.installISR(b::incrementAndGet);
    set(0);
    sensor.delete();
    assert Thread.activeCount() == 1; // its thread has ended

    assert javaupm_rpr220JNI.getVersion().equals("1.0.0");
  }
}
