/*
 * Runs the plugin end to end through console lines such as join, island, money, tp, grow, tick,
 * click and chat, checking both what they print and the YAML the plugin leaves under
 * plugins/Ciftci. Each test starts a new console over its own temporary folder. The helpers read
 * or edit data.yml and config.yml between commands, so a test can seed stock, flags or prices
 * without going through the plugin. farm() is the usual start: ali owns a bought farmer and bob is
 * on his team.
 */
package han.devlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

import org.bukkit.Console;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The plugin as plugin.yml loads it onto the stand-in server, driven by console lines. */
public class CiftciTest {
  /**
   * JUnit gives each test a new folder, so plugin files never carry over between tests.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  /**
   * Console output collects here; run resets it first so each result holds only its own lines.
   */
  ByteArrayOutputStream printed = new ByteArrayOutputStream();
  Console console;

  @Before
  public void start() throws Exception {
    console = new Console(folder.getRoot(), new PrintStream(printed, true, "UTF-8"));
  }

  /** What the console lines print. */
  String run(String... lines) throws IOException {
    printed.reset();
    for (String line : lines) {
      console.run(line);
    }
    return printed.toString("UTF-8");
  }

  /**
   * Files the plugin keeps under the server root.
   */
  File file(String name) {
    return new File(folder.getRoot(), "plugins/Ciftci/" + name);
  }

  FileConfiguration data() {
    return YamlConfiguration.loadConfiguration(file("data.yml"));
  }

  /**
   * Writes straight to disk, bypassing the plugin's in-memory dataconfig; a null value removes the
   * key.
   */
  void set(String name, String path, Object value) throws IOException {
    FileConfiguration config = YamlConfiguration.loadConfiguration(file(name));
    config.set(path, value);
    config.save(file(name));
  }

  /** ali, online, has bought a farmer on his island; bob is on his team. */
  void farm() throws IOException {
    // 10000 is exactly the default farmer.price, so ali is left with a balance of 0 and owns npc
    // 0.
    run("join ali", "join bob", "island ali bob", "money ali 10000", "ali /ciftci");
  }

  /**
   * Block type at x, 120, 1 in the island world, the row where the grow tests put their crops.
   */
  Material blockAt(int x) {
    return console.server.getWorld("ASkyBlock").getBlockAt(new Location(console.server.getWorld("ASkyBlock"), x, 120, 1))
        .getType();
  }

  @Test
  public void enableWritesTheDefaultConfigAndOnlyAFirstJoinSetsNoFarmer() throws IOException {
    FileConfiguration config = YamlConfiguration.loadConfiguration(file("config.yml"));
    assertEquals(10000, config.getInt("farmer.price"));
    assertEquals(2.0, config.getDouble("price.wheat"), 0);
    run("join ali");
    assertTrue(data().isSet("datas.ali.farmer"));
    assertFalse(data().getBoolean("datas.ali.farmer"));
    set("data.yml", "datas.ali.farmer", true);
    // A join with the flag already true leaves it alone, so only the first join writes false.
    run("join ali");
    assertTrue(data().getBoolean("datas.ali.farmer"));
  }

  @Test
  public void buyingChargesThePriceAndSpawnsTheSkinnedFarmerWhereTheOwnerStands() throws IOException {
    // x 10 lies within 50 of ali's island centre at x 0; 10500 minus the 10000 price leaves 500.
    run("join ali", "island ali", "money ali 10500", "tp ali ASkyBlock 10 120 5");
    assertTrue(run("ali /ciftci").contains("[ali] Çiftçiyi satın aldınız!"));
    assertTrue(run("show ali").contains("balance 500.0"));
    assertTrue(data().getBoolean("datas.ali.farmer"));
    assertTrue(data().isSet("datas.ali.npcid"));
    assertEquals("npc 0 Ciftci skin ExampleSkin at ASkyBlock 10.0 120.0 5.0", run("npcs").trim());
  }

  @Test
  public void buyingIsRefusedTwiceWithoutMoneyOnAnotherIslandAndOffTheIslandWorld() throws IOException {
    farm();
    run("money ali 10000", "join can", "island can");
    assertTrue(run("ali /ciftci").contains("Zaten çiftçin var!"));
    assertTrue(run("can /ciftci").contains("Yeterli paran yok!"));
    // can's island is the second, centred at x 100, so x 0 lies on ali's island and not his own.
    run("money can 10000", "tp can ASkyBlock 0 120 0");
    assertTrue(run("can /ciftci").contains("Kendi adanda çiftçi alabilirsin!"));
    run("tp can world 0 64 0");
    assertTrue(run("can /ciftci").contains("Çiftçi almak için adada olman gerekiyor!"));
    // None of the four refusals charged can or spawned a second NPC.
    assertTrue(run("show can").contains("balance 10000.0"));
    assertEquals(1, run("npcs").split("\n").length);
  }

  @Test
  public void cropsOnTheIslandOfAnOnlineOwnerWithAFarmerGoIntoTheStock() throws IOException {
    farm();
    String[][] crops = {{"CROPS", "wheat"}, {"MELON_STEM", "melon"}, {"PUMPKIN_STEM", "pumpkin"}};
    for (String[] crop : crops) {
      run("block ASkyBlock 1 120 1 " + crop[0]);
      // For wheat, melon and pumpkin stems, growth is cancelled and the owner's count rises by one
      // at once.
      assertTrue(run("grow ASkyBlock 1 120 1 " + crop[0]).contains("growth cancelled"));
      assertEquals(1, data().getInt("datas.ali." + crop[1]));
    }
    run("grow ASkyBlock 2 120 1 CACTUS", "grow ASkyBlock 3 120 1 SUGAR_CANE_BLOCK");
    assertEquals(Material.CACTUS, blockAt(2));
    // Cactus and cane are allowed to grow; only after 50 ticks are they cleared to air and
    // counted.
    run("tick 50");
    assertEquals(Material.AIR, blockAt(2));
    assertEquals(Material.AIR, blockAt(3));
    assertEquals(1, data().getInt("datas.ali.cactus"));
    assertEquals(1, data().getInt("datas.ali.sugar"));
  }

  @Test
  public void nothingIsCountedWithoutAFarmerOrWhileTheOwnerIsOffline() throws IOException {
    run("join can", "island can", "island den");
    set("data.yml", "datas.den.farmer", true);
    // x 1 is on can's island (centre 0) and x 101 on den's (centre 100); can has no farmer and den
    // never joined, so neither island counts.
    run("block ASkyBlock 1 120 1 CROPS", "block ASkyBlock 101 120 1 CROPS");
    assertFalse(run("grow ASkyBlock 1 120 1 CROPS", "grow ASkyBlock 101 120 1 CROPS").contains("cancelled"));
    run("grow ASkyBlock 102 120 1 CACTUS", "tick 50");
    assertFalse(data().isSet("datas.can.wheat") || data().isSet("datas.den.wheat") || data().isSet("datas.den.cactus"));
  }

  @Test
  public void depoShowsTheOwnersStockToTheOwnerAndThroughTheFarmerToTheTeam() throws IOException {
    farm();
    set("data.yml", "datas.ali.wheat", 7);
    String owner = run("ali /depo");
    for (String item : new String[] {"Buğday | Mevcut Stok: 7", "Kaktüs", "Şeker Kamışı", "Karpuz", "Balkabağı",
        "39: PAPER x1 Yenile", "41: BOOK x1 Ayarlar"}) {
      assertTrue(item, owner.contains(item));
    }
    // bob has no farmer of his own, yet clicking ali's npc 0 either way shows ali's stock, with
    // Yenile at slot 40 and no Ayarlar.
    assertEquals("[bob] Çiftçin yok!", run("bob /depo").trim());
    for (String click : new String[] {"left", "right"}) {
      String team = run("bob npc 0 " + click);
      assertTrue(team.contains("[bob] opens Depo") && team.contains("Buğday | Mevcut Stok: 7"));
      assertTrue(team.contains("40: PAPER x1 Yenile") && !team.contains("Ayarlar"));
    }
    // Off the island world, clicks on the farmer open nothing.
    run("tp bob world 0 64 0");
    assertEquals("", run("bob npc 0 right", "bob npc 0 left"));
  }

  @Test
  public void depoClicksSellOrTakeTheStockAndLeaveTheClickedItem() throws IOException {
    farm();
    set("data.yml", "datas.ali.wheat", 100);
    run("ali /depo");
    // Slot 11 is wheat at 2.0: LEFT sells 64 of 100 for 128.0, leaving 36, too few for a second
    // LEFT; RIGHT then sells those 36 for 72.0.
    assertTrue(run("ali click 11 LEFT").contains("64 buğday satarak 128.0 para kazandın!"));
    assertTrue(run("ali click 11 LEFT").contains("Yeterince buğday yok!"));
    assertTrue(run("ali click 11 RIGHT").contains("Tüm buğdayları satarak 72.0 para kazandın!"));
    assertEquals(0, data().getInt("datas.ali.wheat"));
    set("data.yml", "datas.ali.wheat", 70);
    // SHIFT_LEFT moves one stack of 64 out of 70 into storage slot 0, leaving 6; ali's balance is
    // 0 + 128 + 72 = 200.
    assertTrue(run("ali click 11 SHIFT_LEFT").contains("64 Adet buğday alındı!"));
    assertEquals(6, data().getInt("datas.ali.wheat"));
    String shown = run("show ali");
    assertTrue(shown.contains("balance 200.0") && shown.contains("0: WHEAT x64") && !shown.contains("WHEAT x1 "));
    set("data.yml", "datas.ali.wheat", 64 * 36);
    // With slot 0 already full, the 35 free storage slots take 35 stacks and the 36th click finds
    // no room, so 2304 - 35 * 64 = 64 stay in stock.
    for (int stack = 0; stack < 36; stack++) {
      run("ali click 11 SHIFT_LEFT");
    }
    assertEquals(64, data().getInt("datas.ali.wheat"));
  }

  @Test
  public void aTeamMemberSellsTheOwnersSugarCane() throws IOException {
    farm();
    set("data.yml", "datas.ali.sugar", 5);
    run("bob npc 0 right");
    // Slot 13 is sugar cane at 3.0 each: the owner's 5 pay the clicking team member 15.0.
    assertTrue(run("bob click 13 RIGHT").contains("Tüm Kamışlarını satarak 15.0 para kazandın!"));
    assertEquals(0, data().getInt("datas.ali.sugar"));
    assertTrue(run("show bob").contains("balance 15.0"));
  }

  @Test
  public void yenileReopensTheDepoAndAyarlarMovesTheFarmer() throws IOException {
    farm();
    run("ali /depo");
    set("data.yml", "datas.ali.cactus", 3);
    // Slot 39 reopens the depo, which now reads the 3 cactus written to disk.
    assertTrue(run("ali click 39 LEFT").contains("Kaktüs | Mevcut Stok: 3"));
    assertTrue(run("ali click 41 LEFT").contains("[ali] opens Ayarlar\n  0: COMPASS x1 Çiftçi Taşı"));
    run("tp ali ASkyBlock 20 120 20");
    // The compass at slot 0 of Ayarlar moves the NPC to where ali now stands.
    assertTrue(run("ali click 0 LEFT").contains("[ali] title: Çiftçi'nin Konumu / Başarıyla değiştirildi!"));
    assertTrue(run("npcs").contains("at ASkyBlock 20.0 120.0 20.0"));
  }

  @Test
  public void ayarlarRenamesTheFarmerToTheNextChatLineOnly() throws IOException {
    farm();
    // Before the rename click, ali's chat reaches everyone as usual.
    assertTrue(run("ali chat merhaba").contains("<ali> merhaba"));
    run("ali /depo", "ali click 41 LEFT");
    assertTrue(run("ali click 1 LEFT").contains("Çiftçinize hangi ismi girmek istiyorsanız sohbete yazınız."));
    assertTrue(run("bob chat selam").contains("<bob> selam"));
    // After the click, bob's lines still pass, but ali's next line is swallowed and becomes npc
    // 0's name.
    assertFalse(run("ali chat Mehmet").contains("<ali>"));
    assertTrue(run("npcs").startsWith("npc 0 Mehmet "));
  }

  @Test
  public void islandResetRemovesTheFarmerAndItsStock() throws IOException {
    farm();
    set("data.yml", "datas.ali.wheat", 5);
    set("data.yml", "datas.ali.melon", 5);
    set("data.yml", "datas.ali.sugar", 5);
    run("join can", "island can", "reset can");
    // Resetting can's island leaves ali's npc 0 in place.
    assertTrue(run("npcs").startsWith("npc 0 "));
    run("reset ali");
    // ali's own reset destroys npc 0 and clears his flag, NPC id and stock keys.
    assertEquals("", run("npcs"));
    FileConfiguration data = data();
    assertFalse(data.getBoolean("datas.ali.farmer"));
    assertFalse(data.isSet("datas.ali.npcid") || data.isSet("datas.ali.wheat") || data.isSet("datas.ali.melon")
        || data.isSet("datas.ali.sugar"));
  }

  @Test
  public void reloadBroadcastsAndChargesTheNewFarmerPrice() throws IOException {
    run("join ali", "island ali", "money ali 10000");
    set("config.yml", "farmer.price", 4000);
    // A price of 4000 written to disk takes effect after /ciftcireload, so buying leaves 10000 -
    // 4000 = 6000.
    assertTrue(run("ali /ciftcireload").contains("[broadcast] Çiftçi yenilendi!"));
    run("ali /ciftci");
    assertTrue(run("show ali").contains("balance 6000.0"));
  }
}
