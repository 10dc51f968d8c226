/*
 * Drives one lab, started as main starts it, through an ordered session: window and menus,
 * connecting to the bench, video, sliders, both focal-length methods, rays, language and saving.
 * The tests share the static lab and view and run in the given Order, since each leaves state the
 * next relies on, such as the connection opened in test 2 and the data cleared in tests 6 and 7.
 * Lab.slide waits for the reported positions to settle, so the asserts that follow it read the
 * bench's answers.
 */
package Optica.LENTES.remLentesUNED_pkg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JFrame;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import labtest.Gui;
import labtest.StandIns;

/** One lab, as main starts it, logged in to the SARLAB stand-in and then connected to the bench stand-in. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class LabTest {
  /**
   * The focal length used to place the lens and the screen, and the value both methods must find.
   */
  static final double F = 0.254;
  static remLentesUNED lab;
  static remLentesUNEDView view;

  @BeforeAll
  static void start() throws Exception {
    lab = Lab.start(StandIns.USER, StandIns.PASSWORD);
    view = lab._view;
  }

  @Test @Order(1)
  void startLogsInAndOpensTheWindow() {
    // The server's log must show the grant for the experiment the lab asks for when it starts.
    assertTrue(StandIns.log.stream().anyMatch(line -> line.contains("alumno asks for Lentes Delgadas: OK")));
    JFrame frame = (JFrame) view.mainFrame;
    assertEquals("LENTES DELGADAS", Gui.call(frame::getTitle));
    assertEquals(JFrame.EXIT_ON_CLOSE, frame.getDefaultCloseOperation());
    assertArrayEquals(new String[] {"Save Files", "Language", "Method"}, Lab.menus(lab));
    assertArrayEquals(new String[] {"Main", "Graph", "Data"}, Lab.tabs(lab));
    assertEquals("Focal length of a thin lens (Method 1)", Gui.call(view.titleLabel::getText));
  }

  @Test @Order(2)
  void connectOpensTheBenchSession() {
    // Before connecting, the video is hidden; connecting must show it along with the remaining
    // time, and fill in the time slot.
    assertFalse(Gui.call(view.video::isShowing));
    Lab.click(view.connectBut);
    Gui.waitFor("the session", 10000, () -> lab.connected && view.video.isShowing() && view.remainingTime2.isShowing());
    // The slot is 1800 seconds, and the left time must already be counting down below it.
    Gui.waitFor("the time slot", 5000, () -> lab.slotTime == 1800 && lab.leftTime > 0 && lab.leftTime < 1800);
    assertFalse(Gui.call(view.connectBut::isEnabled));
  }

  @Test @Order(3)
  void videoShowsTheCameras() {
    Gui.waitFor("the cameras' frames", 10000, () -> view.ImagenBanco.getImage() != null && view.ImagenPantalla.getImage() != null);
    assertEquals(400, view.ImagenBanco.getImage().getWidth(null));
    assertEquals(200, view.ImagenPantalla.getImage().getWidth(null));
  }

  @Test @Order(4)
  void slidersMoveTheLensAndTheScreen() {
    // The screen slider at 1.0 is reported as 1.015, while the lens at 0.5 is reported as 0.5; the
    // image distance follows from them: 1.015 − 0.5 = 0.515.
    Lab.slide(lab, view.deslizador_pantallaR, 1.0);
    Lab.slide(lab, view.deslizador_lenteR, 0.5);
    assertEquals(0.5, lab.recibe1Value, 0.002);
    assertEquals(1.015, lab.recibe2Value, 0.002);
    assertEquals(0.515, lab.s2_expRem, 0.003);
    assertEquals(String.format("s = - %.3f m", lab.recibe1Value), Gui.call(view.sDistanceR::getText));
    assertEquals(String.format("s´ = %.3f m", lab.s2_expRem), Gui.call(view.s2DistanceR::getText));
    assertEquals(lab.recibe2Value, Double.parseDouble(Gui.call(view.posicion_pantalla2::getText)), 0.0001);
  }

  @Test @Order(5)
  void slidersKeepTheLensBeforeTheScreen() {
    // setValue1 keeps the lens 0.0147 before the screen and at 0.015 or more; setValue2 keeps the
    // screen 0.0147 past the lens and at 0.17 or more. For example, screen 0.5 and lens 0.7 pull
    // the lens back to 0.4853.
    Gui.run(() -> {
      lab.xRemScreenCont = 0.5;
      lab.xRemLensCont = 0.7;
      lab.setValue1();
      assertEquals(0.5 - 0.0147, lab.xRemLensCont, 1e-9);
      lab.xRemLensCont = 0.001;
      lab.setValue1();
      assertEquals(0.015, lab.xRemLensCont, 1e-9);
      lab.xRemScreenCont = 0.1;
      lab.setValue2();
      assertEquals(0.17, lab.xRemScreenCont, 1e-9);
      lab.xRemLensCont = 0.6;
      lab.setValue2();
      assertEquals(0.6 + 0.0147, lab.xRemScreenCont, 1e-9);
      // Leaves the lens at 0.015 and the screen at 1.2 for the tests that follow.
      lab.xRemLensCont = 0.015;
      lab.xRemScreenCont = 1.2;
    });
  }

  @Test @Order(6)
  void method1MeasuresTheFocalLength() {
    Lab.click(view.deleteRBut);
    for (double x : new double[] {0.4, 0.5, 0.65}) {
      // Just before the third measure, a fit is asked for and must be refused with only two
      // points.
      if (lab.N == 2) {
        Lab.click(view.ajuste_lineal);
        assertFalse(lab.t_ajuste, "no regression on two measures");
        assertEquals(0, lab.f_experimental);
      }
      Lab.slide(lab, view.deslizador_lenteR, x);
      double lens = lab.recibe1Value;
      // Places the screen at the thin-lens image of the reported lens position, lens·F/(lens−F)
      // past it. The 0.015 that test 4 showed between the screen slider and its reported position
      // is subtracted. For a lens at 0.4, 0.4·0.254/0.146 ≈ 0.696, so the slider goes to about
      // 1.081.
      Lab.slide(lab, view.deslizador_pantallaR, lens + lens * F / (lens - F) - 0.015);
      Lab.click(view.registrar_medidaR);
    }
    Gui.waitFor("three rows and points", 2000, () -> view.dataTable.getRowCount() == 3
        && view.datos_experimentales.getPoints().size() == 3 && view.datos_experimentales.isVisible());
    Lab.click(view.ajuste_lineal);
    assertEquals(F, lab.f_experimental, 0.003);
    assertEquals(1 / lab.c, lab.f_experimental, 0.002);
    assertTrue(lab.error_f > 0 && lab.error_f < 0.01, "error of f " + lab.error_f);
    assertEquals(1, lab.m, 0.05);
    assertEquals(lab.f_experimental, Double.parseDouble(Gui.call(view.display_f::getText)), 1e-9);
    Gui.waitFor("the fitted line", 2000, () -> view.recta_ajuste.isVisible() && view.recta_ajuste.getPoints().size() == 2);

    // Clearing empties the table, the points and the fitted line, so later tests start with no
    // data.
    Lab.click(view.deleteRBut);
    Gui.waitFor("the data cleared", 2000, () -> view.dataTable.getRowCount() == 0 && !view.datos_experimentales.isVisible()
        && !view.recta_ajuste.isVisible());
    assertEquals(0, lab.N);
  }

  @Test @Order(7)
  void method2MeasuresTheFocalLengthByBessel() {
    Lab.click(view.Metodo2);
    Gui.waitFor("Method 2's panel", 2000, () -> view.method2RemPanel.isShowing() && !view.method1RemPanel.isShowing());
    assertEquals("Focal length of a thin lens (Method 2)", Gui.call(view.titleLabel::getText));
    Lab.slide(lab, view.deslizador_pantallaR, 1.185);
    // For a screen distance d, the two lens positions that focus the image are (d ± root)/2. With
    // d of 1.2, root ≈ 0.470 and the marks fall near 0.835 and 0.365. Real roots need d above 4F,
    // about 1.016.
    double d = lab.recibe2Value, root = Math.sqrt(d * d - 4 * d * F);
    double[] marks = new double[2];
    for (int i = 0; i < 2; i++) {
      Lab.slide(lab, view.deslizador_lenteR, (d + (i == 0 ? root : -root)) / 2);
      marks[i] = lab.recibe1Value;
      Lab.click(view.Marcador2);
    }
    assertTrue(Gui.call(view.calcular_focal2::isEnabled));
    Lab.click(view.calcular_focal2);
    assertEquals(F, lab.f_experimental, 0.003);
    assertTrue(lab.error_f > 0 && lab.error_f < 0.01, "error of f " + lab.error_f);
    assertEquals(marks[0], Double.parseDouble(Gui.call(view.posición_bessel12::getText)), 0.0011);
    assertEquals(marks[1], Double.parseDouble(Gui.call(view.posición_bessel22::getText)), 0.0011);
    assertTrue(Gui.call(() -> view.marca_Bessel12.isVisible() && view.marca_Bessel22.isVisible()));
    assertEquals(Color.YELLOW, Gui.call(view.s2DistanceR::getForeground));

    // Clears the marks and goes back to Method 1, so the next tests find its panel.
    Lab.click(view.deleteRBut2);
    Gui.waitFor("the marks cleared", 2000, () -> !view.marca_Bessel12.isVisible() && lab.f_experimental == 0);
    Lab.click(view.Metodo1);
    Gui.waitFor("Method 1's panel", 2000, () -> view.method1RemPanel.isShowing());
  }

  @Test @Order(8)
  void raysButtonsSwitch() {
    assertEquals("Hide rays", Gui.call(view.showRays::getText));
    // Each click toggles both the lab's showrays flag and the button's own label.
    Lab.click(view.showRays);
    assertFalse(lab.showrays);
    assertEquals("Show rays", Gui.call(view.showRays::getText));
    Lab.click(view.showRays);
    assertTrue(lab.showrays);
    assertEquals("Hide rays", Gui.call(view.showRays::getText));
  }

  @Test @Order(9)
  void languageMenuRelabelsTheWindow() {
    Lab.click(view.Español);
    assertArrayEquals(new String[] {"Guardar ficheros", "Idioma", "Método"}, Lab.menus(lab));
    assertArrayEquals(new String[] {"Principal", "Gráfica", "Datos"}, Lab.tabs(lab));
    assertEquals("Distancia focal de una lente delgada (Método 1)", Gui.call(view.titleLabel::getText));
    assertEquals("Tomar medida", Gui.call(view.registrar_medidaR::getText));
    // Switching back restores the English labels that later checks expect.
    Lab.click(view.English);
    assertArrayEquals(new String[] {"Save Files", "Language", "Method"}, Lab.menus(lab));
    assertEquals("Focal length of a thin lens (Method 1)", Gui.call(view.titleLabel::getText));
  }

  @Test @Order(10)
  void saveFilesWritesTheGraphAndTheData() throws Exception {
    // Both files are written to the working directory. They are deleted before the save so their
    // presence proves it, and deleted after so no file is left behind.
    File graph = new File("Lentes1Sim_graph_1.png"), data = new File("Lentes1Sim_1.txt");
    graph.delete();
    data.delete();
    try {
      Lab.click(view.SaveGraph);
      Lab.click(view.SaveData);
      assertTrue(graph.length() > 0);
      // The lists are empty because earlier tests cleared their data.
      assertTrue(Files.readString(data.toPath()).startsWith("S=[]\nS'=[]\n"));
    } finally {
      graph.delete();
      data.delete();
    }
  }
}
