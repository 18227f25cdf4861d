/*
 * Maps letter-and-suffix field names to fixed integer ids that other code reads through static
 * access, with no methods and no state beyond these constants. Most values are int literals. A
 * scattered few, and iconFilterDefault, are taken from R.drawable instead, so those follow the
 * generated resource table while the literals keep exactly the number written here.
 */
package unnamed;

import es.prinevio.recargaverde.R;

/**
 * Resource ids.
 */
public final class DrawableIds {

    /**
     * The upper-case groups A to G hold seven fields each: the bare letter, then suffixes 0 to 5.
     * H to Z hold six each and stop at suffix 4, which gives 163 upper-case fields. Fields with
     * literal initializers are compile-time constants, so javac copies their values into every
     * class that reads them. A changed literal therefore reaches those classes only when they are
     * recompiled.
     */
    public static final int resUpperA = 2131231447;
    /**
     * The upper-case suffix-0 values rise by exactly one per letter, from A0 at 2131231583 to Z0
     * at 2131231608. Suffixes 1 and 3 do the same, running A1 2131231635 to Z1 2131231660 and A3
     * 2131232193 to Z3 2131232218.
     */
    public static final int resUpperA0 = 2131231583;
    public static final int resUpperA1 = 2131231635;
    /**
     * The suffix-2 values rise with the letter but not by one each time. For example, B2 is
     * 2131231793 and C2 is 2131231799.
     */
    public static final int resUpperA2 = 2131231792;
    public static final int resUpperA3 = 2131232193;
    /**
     * The suffix-4 values run one apart from A4 to E4 (2131232272 to 2131232276), then jump to
     * 2131232323 at F4 and keep rising with gaps through Z4.
     */
    public static final int resUpperA4 = 2131232272;
    /**
     * The suffix-5 values run one apart from A5 at 2131232515 to F5 at 2131232520.
     */
    public static final int resUpperA5 = 2131232515;
    public static final int resUpperB = 2131231448;
    public static final int resUpperB0 = 2131231584;
    public static final int resUpperB1 = 2131231636;
    public static final int resUpperB2 = 2131231793;
    public static final int resUpperB3 = 2131232194;
    public static final int resUpperB4 = 2131232273;
    public static final int resUpperB5 = 2131232516;
    public static final int resUpperC = 2131231449;
    public static final int resUpperC0 = 2131231585;
    public static final int resUpperC1 = 2131231637;
    public static final int resUpperC2 = 2131231799;
    public static final int resUpperC3 = 2131232195;
    public static final int resUpperC4 = 2131232274;
    public static final int resUpperC5 = 2131232517;
    public static final int resUpperD = 2131231459;
    public static final int resUpperD0 = 2131231586;
    public static final int resUpperD1 = 2131231638;
    public static final int resUpperD2 = 2131231802;
    public static final int resUpperD3 = 2131232196;
    public static final int resUpperD4 = 2131232275;
    public static final int resUpperD5 = 2131232518;
    public static final int resUpperE = 2131231474;
    public static final int resUpperE0 = 2131231587;
    public static final int resUpperE1 = 2131231639;
    public static final int resUpperE2 = 2131231820;
    public static final int resUpperE3 = 2131232197;
    public static final int resUpperE4 = 2131232276;
    public static final int resUpperE5 = 2131232519;
    public static final int resUpperF = 2131231475;
    public static final int resUpperF0 = 2131231588;
    public static final int resUpperF1 = 2131231640;
    public static final int resUpperF2 = 2131231821;
    public static final int resUpperF3 = 2131232198;
    public static final int resUpperF4 = 2131232323;
    public static final int resUpperF5 = 2131232520;
    public static final int resUpperG = 2131231492;
    public static final int resUpperG0 = 2131231589;
    public static final int resUpperG1 = 2131231641;
    public static final int resUpperG2 = 2131231823;
    public static final int resUpperG3 = 2131232199;
    public static final int resUpperG4 = 2131232373;
    /**
     * G5 is the last upper-case suffix-5 field, and its value, 2131233133, lies far above F5
     * rather than continuing the run.
     */
    public static final int resUpperG5 = 2131233133;
    /**
     * H is the first upper-case group without a suffix-5 field, and the same holds for every
     * letter after it down to Z.
     */
    public static final int resUpperH = 2131231494;
    public static final int resUpperH0 = 2131231590;
    public static final int resUpperH1 = 2131231642;
    public static final int resUpperH2 = 2131231824;
    public static final int resUpperH3 = 2131232200;
    public static final int resUpperH4 = 2131232376;
    public static final int resUpperI = 2131231518;
    public static final int resUpperI0 = 2131231591;
    public static final int resUpperI1 = 2131231643;
    public static final int resUpperI2 = 2131231826;
    public static final int resUpperI3 = 2131232201;
    public static final int resUpperI4 = 2131232377;
    public static final int resUpperJ = 2131231539;
    public static final int resUpperJ0 = 2131231592;
    public static final int resUpperJ1 = 2131231644;
    public static final int resUpperJ2 = 2131231827;
    public static final int resUpperJ3 = 2131232202;
    public static final int resUpperJ4 = 2131232378;
    public static final int resUpperK = 2131231540;
    public static final int resUpperK0 = 2131231593;
    public static final int resUpperK1 = 2131231645;
    public static final int resUpperK2 = 2131231829;
    public static final int resUpperK3 = 2131232203;
    public static final int resUpperK4 = 2131232379;
    public static final int resUpperL = 2131231541;
    public static final int resUpperL0 = 2131231594;
    public static final int resUpperL1 = 2131231646;
    public static final int resUpperL2 = 2131231830;
    public static final int resUpperL3 = 2131232204;
    public static final int resUpperL4 = 2131232380;
    public static final int resUpperM = 2131231542;
    public static final int resUpperM0 = 2131231595;
    public static final int resUpperM1 = 2131231647;
    public static final int resUpperM2 = 2131231868;
    public static final int resUpperM3 = 2131232205;
    public static final int resUpperM4 = 2131232381;
    public static final int resUpperN = 2131231543;
    public static final int resUpperN0 = 2131231596;
    public static final int resUpperN1 = 2131231648;
    public static final int resUpperN2 = 2131231869;
    public static final int resUpperN3 = 2131232206;
    public static final int resUpperN4 = 2131232382;
    public static final int resUpperO = 2131231544;
    public static final int resUpperO0 = 2131231597;
    public static final int resUpperO1 = 2131231649;
    public static final int resUpperO2 = 2131231879;
    public static final int resUpperO3 = 2131232207;
    public static final int resUpperO4 = 2131232383;
    public static final int resUpperP = 2131231545;
    public static final int resUpperP0 = 2131231598;
    public static final int resUpperP1 = 2131231650;
    public static final int resUpperP2 = 2131232025;
    public static final int resUpperP3 = 2131232208;
    public static final int resUpperP4 = 2131232384;
    public static final int resUpperQ = 2131231546;
    public static final int resUpperQ0 = 2131231599;
    public static final int resUpperQ1 = 2131231651;
    public static final int resUpperQ2 = 2131232026;
    public static final int resUpperQ3 = 2131232209;
    public static final int resUpperQ4 = 2131232408;
    public static final int resUpperR = 2131231547;
    public static final int resUpperR0 = 2131231600;
    public static final int resUpperR1 = 2131231652;
    public static final int resUpperR2 = 2131232028;
    public static final int resUpperR3 = 2131232210;
    public static final int resUpperR4 = 2131232409;
    public static final int resUpperS = 2131231548;
    public static final int resUpperS0 = 2131231601;
    public static final int resUpperS1 = 2131231653;
    public static final int resUpperS2 = 2131232029;
    public static final int resUpperS3 = 2131232211;
    public static final int resUpperS4 = 2131232410;
    public static final int resUpperT = 2131231549;
    public static final int resUpperT0 = 2131231602;
    public static final int resUpperT1 = 2131231654;
    public static final int resUpperT2 = 2131232030;
    public static final int resUpperT3 = 2131232212;
    public static final int resUpperT4 = 2131232435;
    public static final int resUpperU = 2131231550;
    public static final int resUpperU0 = 2131231603;
    public static final int resUpperU1 = 2131231655;
    public static final int resUpperU2 = 2131232031;
    public static final int resUpperU3 = 2131232213;
    public static final int resUpperU4 = 2131232436;
    public static final int resUpperV = 2131231551;
    public static final int resUpperV0 = 2131231604;
    public static final int resUpperV1 = 2131231656;
    public static final int resUpperV2 = 2131232033;
    public static final int resUpperV3 = 2131232214;
    public static final int resUpperV4 = 2131232437;
    public static final int resUpperW = 2131231552;
    public static final int resUpperW0 = 2131231605;
    public static final int resUpperW1 = 2131231657;
    public static final int resUpperW2 = 2131232034;
    public static final int resUpperW3 = 2131232215;
    public static final int resUpperW4 = 2131232438;
    public static final int resUpperX = 2131231553;
    public static final int resUpperX0 = 2131231606;
    public static final int resUpperX1 = 2131231658;
    public static final int resUpperX2 = 2131232037;
    public static final int resUpperX3 = 2131232216;
    public static final int resUpperX4 = 2131232439;
    public static final int resUpperY = 2131231554;
    public static final int resUpperY0 = 2131231607;
    public static final int resUpperY1 = 2131231659;
    public static final int resUpperY2 = 2131232038;
    public static final int resUpperY3 = 2131232217;
    public static final int resUpperY4 = 2131232479;
    /**
     * This is the only upper-case field taken from R.drawable. Its value follows the generated
     * table, while every neighbour keeps the literal written here.
     */
    public static final int resUpperZ = R.drawable.about_me_ic_vehicles;
    public static final int resUpperZ0 = 2131231608;
    public static final int resUpperZ1 = 2131231660;
    public static final int resUpperZ2 = 2131232040;
    public static final int resUpperZ3 = 2131232218;
    public static final int resUpperZ4 = 2131232485;
    /**
     * The lower-case groups each run from the bare letter through suffix 5, which makes seven
     * fields per letter and 182 in all. Each lower-case column ends one below where the matching
     * upper-case column starts, for example resLowerZ0 at 2131231582 and resUpperA0 at 2131231583.
     * Suffix 2 is the exception: Z2 is 2131231688 and A2 is 2131231792.
     */
    public static final int resLowerA = 2131230919;
    public static final int resLowerA0 = 2131231556;
    public static final int resLowerA1 = 2131231609;
    public static final int resLowerA2 = 2131231661;
    public static final int resLowerA3 = 2131232041;
    public static final int resLowerA4 = 2131232219;
    public static final int resLowerA5 = 2131232486;
    /**
     * This is the only bare-letter lower-case field taken from R.drawable; the other 25 in this
     * column are literals.
     */
    public static final int resLowerB = R.drawable.ic_importe_autocharge;
    public static final int resLowerB0 = 2131231557;
    public static final int resLowerB1 = 2131231610;
    public static final int resLowerB2 = 2131231662;
    public static final int resLowerB3 = 2131232043;
    public static final int resLowerB4 = 2131232220;
    public static final int resLowerB5 = 2131232487;
    /**
     * The bare-letter lower-case literals jump from A at 2131230919 to C at 2131231308. They then
     * climb with gaps, run one apart from F to I (2131231359 to 2131231362), and run one apart
     * again from J at 2131231430 to Z at 2131231446.
     */
    public static final int resLowerC = 2131231308;
    public static final int resLowerC0 = 2131231558;
    public static final int resLowerC1 = 2131231611;
    public static final int resLowerC2 = 2131231663;
    public static final int resLowerC3 = 2131232044;
    public static final int resLowerC4 = 2131232221;
    public static final int resLowerC5 = 2131232488;
    public static final int resLowerD = 2131231309;
    public static final int resLowerD0 = 2131231559;
    public static final int resLowerD1 = 2131231612;
    public static final int resLowerD2 = 2131231664;
    public static final int resLowerD3 = 2131232045;
    public static final int resLowerD4 = 2131232222;
    public static final int resLowerD5 = 2131232489;
    public static final int resLowerE = 2131231346;
    public static final int resLowerE0 = 2131231560;
    public static final int resLowerE1 = 2131231613;
    public static final int resLowerE2 = 2131231665;
    public static final int resLowerE3 = 2131232046;
    public static final int resLowerE4 = 2131232223;
    public static final int resLowerE5 = 2131232490;
    public static final int resLowerF = 2131231359;
    public static final int resLowerF0 = 2131231561;
    public static final int resLowerF1 = 2131231614;
    public static final int resLowerF2 = 2131231666;
    public static final int resLowerF3 = 2131232048;
    public static final int resLowerF4 = 2131232224;
    public static final int resLowerF5 = 2131232492;
    public static final int resLowerG = 2131231360;
    /**
     * This is one of four R.drawable fields in the lower-case suffix-0 column, the others being
     * N0, T0 and U0. The literals on either side of G0 are 2131231561 and 2131231563.
     */
    public static final int resLowerG0 = R.drawable.about_me_ic_chevron;
    public static final int resLowerG1 = 2131231615;
    public static final int resLowerG2 = 2131231667;
    public static final int resLowerG3 = 2131232049;
    public static final int resLowerG4 = 2131232225;
    public static final int resLowerG5 = 2131232493;
    public static final int resLowerH = 2131231361;
    public static final int resLowerH0 = 2131231563;
    public static final int resLowerH1 = 2131231616;
    public static final int resLowerH2 = 2131231668;
    public static final int resLowerH3 = 2131232051;
    public static final int resLowerH4 = 2131232226;
    public static final int resLowerH5 = 2131232494;
    public static final int resLowerI = 2131231362;
    public static final int resLowerI0 = 2131231564;
    public static final int resLowerI1 = 2131231617;
    /**
     * From I2 through M2, every suffix-2 field is an R.drawable reference, which makes five in a
     * row. H2 just before them is the literal 2131231668, and N2 just after is 2131231676.
     */
    public static final int resLowerI2 = R.drawable.privorio_action_lock;
    public static final int resLowerI3 = 2131232052;
    public static final int resLowerI4 = 2131232227;
    public static final int resLowerI5 = 2131232495;
    public static final int resLowerJ = 2131231430;
    public static final int resLowerJ0 = 2131231565;
    public static final int resLowerJ1 = 2131231618;
    public static final int resLowerJ2 = R.drawable.privorio_action_pause;
    public static final int resLowerJ3 = 2131232055;
    public static final int resLowerJ4 = 2131232228;
    public static final int resLowerJ5 = 2131232496;
    public static final int resLowerK = 2131231431;
    public static final int resLowerK0 = 2131231566;
    public static final int resLowerK1 = 2131231619;
    public static final int resLowerK2 = R.drawable.privorio_action_charge;
    public static final int resLowerK3 = 2131232056;
    public static final int resLowerK4 = 2131232229;
    public static final int resLowerK5 = 2131232497;
    public static final int resLowerL = 2131231432;
    public static final int resLowerL0 = 2131231567;
    public static final int resLowerL1 = 2131231620;
    public static final int resLowerL2 = R.drawable.privorio_action_schedules;
    public static final int resLowerL3 = 2131232060;
    public static final int resLowerL4 = 2131232230;
    public static final int resLowerL5 = 2131232498;
    public static final int resLowerM = 2131231433;
    public static final int resLowerM0 = 2131231568;
    /**
     * M1 and M2 are both R.drawable references, so two of the seven M fields follow the generated
     * table.
     */
    public static final int resLowerM1 = R.drawable.about_me_ic_access;
    public static final int resLowerM2 = R.drawable.privorio_action_unlock;
    public static final int resLowerM3 = 2131232061;
    public static final int resLowerM4 = 2131232232;
    public static final int resLowerM5 = 2131232499;
    public static final int resLowerN = 2131231434;
    /**
     * N0 is an R.drawable reference between the literals M0 at 2131231568 and O0 at 2131231570.
     */
    public static final int resLowerN0 = R.drawable.about_me_ic_rfid_card;
    public static final int resLowerN1 = 2131231622;
    public static final int resLowerN2 = 2131231676;
    public static final int resLowerN3 = 2131232157;
    public static final int resLowerN4 = 2131232233;
    public static final int resLowerN5 = 2131232500;
    public static final int resLowerO = 2131231435;
    public static final int resLowerO0 = 2131231570;
    public static final int resLowerO1 = 2131231623;
    public static final int resLowerO2 = 2131231677;
    public static final int resLowerO3 = 2131232181;
    public static final int resLowerO4 = 2131232234;
    public static final int resLowerO5 = 2131232503;
    public static final int resLowerP = 2131231436;
    public static final int resLowerP0 = 2131231571;
    public static final int resLowerP1 = 2131231624;
    public static final int resLowerP2 = 2131231678;
    public static final int resLowerP3 = 2131232182;
    public static final int resLowerP4 = 2131232235;
    public static final int resLowerP5 = 2131232504;
    public static final int resLowerQ = 2131231437;
    public static final int resLowerQ0 = 2131231572;
    public static final int resLowerQ1 = 2131231625;
    /**
     * From Q2 through W2, every suffix-2 field is an R.drawable reference, seven in a row. The
     * column's remaining literals are A2 to H2, N2 to P2 and X2 to Z2.
     */
    public static final int resLowerQ2 = R.drawable.privorio_status_locked;
    public static final int resLowerQ3 = 2131232183;
    public static final int resLowerQ4 = 2131232236;
    public static final int resLowerQ5 = 2131232505;
    public static final int resLowerR = 2131231438;
    public static final int resLowerR0 = 2131231573;
    public static final int resLowerR1 = 2131231626;
    public static final int resLowerR2 = R.drawable.privorio_status_disconnected;
    public static final int resLowerR3 = 2131232184;
    public static final int resLowerR4 = 2131232237;
    public static final int resLowerR5 = 2131232506;
    public static final int resLowerS = 2131231439;
    /**
     * S0 is two above R0 (2131231573 and 2131231575) even though neither of them is an R.drawable
     * reference.
     */
    public static final int resLowerS0 = 2131231575;
    public static final int resLowerS1 = 2131231627;
    public static final int resLowerS2 = R.drawable.privorio_status_error;
    public static final int resLowerS3 = 2131232185;
    public static final int resLowerS4 = 2131232238;
    public static final int resLowerS5 = 2131232507;
    public static final int resLowerT = 2131231440;
    /**
     * T0 and T2 are R.drawable references, while T1, T3, T4 and T5 stay literal.
     */
    public static final int resLowerT0 = R.drawable.ic_credit_card_add;
    public static final int resLowerT1 = 2131231628;
    public static final int resLowerT2 = R.drawable.privorio_status_charging;
    public static final int resLowerT3 = 2131232186;
    public static final int resLowerT4 = 2131232239;
    public static final int resLowerT5 = 2131232508;
    public static final int resLowerU = 2131231441;
    /**
     * U0, U1 and U2 all come from R.drawable, which is three of the seven U fields and the most of
     * any group; U3 to U5 stay literal.
     */
    public static final int resLowerU0 = R.drawable.ic_company_terms;
    public static final int resLowerU1 = R.drawable.about_me_ic_payment;
    public static final int resLowerU2 = R.drawable.privorio_status_paused;
    public static final int resLowerU3 = 2131232187;
    public static final int resLowerU4 = 2131232266;
    public static final int resLowerU5 = 2131232509;
    public static final int resLowerV = 2131231442;
    public static final int resLowerV0 = 2131231578;
    public static final int resLowerV1 = 2131231630;
    public static final int resLowerV2 = R.drawable.ic_user_profile;
    public static final int resLowerV3 = 2131232188;
    public static final int resLowerV4 = 2131232267;
    public static final int resLowerV5 = 2131232510;
    public static final int resLowerW = 2131231443;
    public static final int resLowerW0 = 2131231579;
    public static final int resLowerW1 = 2131231631;
    public static final int resLowerW2 = R.drawable.privorio_status_waiting;
    public static final int resLowerW3 = 2131232189;
    public static final int resLowerW4 = 2131232268;
    public static final int resLowerW5 = 2131232511;
    public static final int resLowerX = 2131231444;
    public static final int resLowerX0 = 2131231580;
    public static final int resLowerX1 = 2131231632;
    public static final int resLowerX2 = 2131231686;
    public static final int resLowerX3 = 2131232190;
    public static final int resLowerX4 = 2131232269;
    public static final int resLowerX5 = 2131232512;
    public static final int resLowerY = 2131231445;
    public static final int resLowerY0 = 2131231581;
    public static final int resLowerY1 = 2131231633;
    public static final int resLowerY2 = 2131231687;
    public static final int resLowerY3 = 2131232191;
    public static final int resLowerY4 = 2131232270;
    public static final int resLowerY5 = 2131232513;
    public static final int resLowerZ = 2131231446;
    public static final int resLowerZ0 = 2131231582;
    public static final int resLowerZ1 = 2131231634;
    public static final int resLowerZ2 = 2131231688;
    public static final int resLowerZ3 = 2131232192;
    public static final int resLowerZ4 = 2131232271;
    public static final int resLowerZ5 = 2131232514;

    /**
     * This field sits outside the letter-and-suffix naming and, like the scattered references
     * above, takes its value from R.drawable.
     */
    public static final int iconFilterDefault = R.drawable.icon_filters;

}
