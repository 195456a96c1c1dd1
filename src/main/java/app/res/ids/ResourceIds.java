/*
 * Provides two kinds of static lookup data: int constants that act as zero-based positions, and
 * int arrays of attribute ids that those positions select from. The constants are compile-time
 * constants, so their numbers are copied into each class compiled against them, and reading one
 * does not initialize this class. The arrays are created once, during class initialization, and
 * all readers share the same array objects. The class is abstract and has no instance members, so
 * it is used only through static access. Nothing links a constant to its array, so a lookup is
 * correct only when the two were counted together.
 */
package app.res.ids;

/**
 * Styleable attribute indices and attribute id arrays.
 */
public abstract class ResourceIds {
	// =========================================
	// Attribute indices
	// =========================================

	public static final int id_A0 = 12;
	/**
	 * Each index is a static final int set from a literal, which makes it a constant variable. A
	 * caller compiled against it stores the number itself, not a reference to this field. Changing
	 * a value here therefore has no effect on callers that were already compiled until they are
	 * rebuilt. This matters whenever an array below gains or loses entries and its positions
	 * shift.
	 */
	public static final int id_A1 = 36;
	/**
	 * Equal values do not mean equal meaning: id_A3 and id_A7 are both 16, and id_B2, id_B4 and
	 * id_B5 are all 0. A number alone cannot show which array it belongs to, so two constants must
	 * never be swapped just because their values match.
	 */
	public static final int id_A3 = 16;
	public static final int id_A6 = 8;
	public static final int id_A7 = 16;
	/**
	 * At 70 this is one of the two largest positions in the file; the other is id_B8 at 71. An
	 * index works only on an array long enough to hold it. ids_j7 has exactly 72 entries, so its
	 * last valid position is 71, and ids_E has 127. Using 70 on a short array such as ids_a, which
	 * has 29 entries, throws ArrayIndexOutOfBoundsException.
	 */
	public static final int id_A8 = 70;
	public static final int id_B0 = 13;
	public static final int id_B1 = 37;
	/**
	 * Zero is the first position of whichever array this constant is paired with. It is valid for
	 * every non-empty array, but not for ids_d or ids_z, which have no entries at all.
	 */
	public static final int id_B2 = 0;
	public static final int id_B3 = 19;
	public static final int id_B4 = 0;
	public static final int id_B5 = 0;
	public static final int id_B6 = 9;
	public static final int id_B7 = 17;
	public static final int id_B8 = 71;
	public static final int id_C0 = 14;
	/**
	 * Positions within a suffix group need not be consecutive. id_B1 is 37 and this one is 39, and
	 * no constant ending in 1 holds 38, so a missing number in a group is not a mistake to fill
	 * in.
	 */
	public static final int id_C1 = 39;
	public static final int id_C2 = 1;
	public static final int id_C3 = 20;
	public static final int id_C4 = 1;
	public static final int id_C6 = 10;
	public static final int id_C7 = 18;
	public static final int id_D0 = 15;
	public static final int id_D1 = 40;
	public static final int id_D2 = 2;
	public static final int id_D3 = 21;
	public static final int id_D4 = 2;
	public static final int id_D6 = 11;
	public static final int id_D7 = 19;
	/**
	 * Name order and numeric order differ here. This constant is 0 and id_E8 and id_F8 are 1 and
	 * 2, while id_A8 and id_B8 sit at 70 and 71. The lowercase run from id_a8 to id_z8 covers 42
	 * to 69, and no constant ending in 8 holds 60 or 61. Renumbering these to follow name order
	 * would change every position they are used to read.
	 */
	public static final int id_D8 = 0;
	public static final int id_E0 = 16;
	public static final int id_E1 = 41;
	public static final int id_E4 = 3;
	public static final int id_E6 = 12;
	public static final int id_E7 = 20;
	public static final int id_E8 = 1;
	public static final int id_F0 = 17;
	public static final int id_F3 = 0;
	public static final int id_F4 = 4;
	public static final int id_F5 = 0;
	public static final int id_F6 = 13;
	public static final int id_F7 = 21;
	public static final int id_F8 = 2;
	/**
	 * The single-letter constants from id_G to id_Z form an unbroken run from 0 to 19, one step
	 * per letter, so id_Q at 10 is the eleventh position. The lowercase single letters restart at
	 * 0 twice: id_l to id_t cover 0 to 8, and id_w to id_y cover 0 to 2.
	 */
	public static final int id_G = 0;
	public static final int id_G0 = 18;
	public static final int id_G3 = 1;
	public static final int id_G5 = 1;
	public static final int id_G6 = 14;
	public static final int id_G7 = 22;
	public static final int id_H = 1;
	public static final int id_H0 = 19;
	public static final int id_H3 = 2;
	public static final int id_H4 = 0;
	public static final int id_H5 = 2;
	public static final int id_H6 = 15;
	public static final int id_H7 = 23;
	public static final int id_I = 2;
	public static final int id_I0 = 20;
	public static final int id_I1 = 0;
	public static final int id_I3 = 3;
	public static final int id_I4 = 1;
	public static final int id_I5 = 3;
	public static final int id_I6 = 16;
	public static final int id_I7 = 24;
	public static final int id_J = 3;
	public static final int id_J0 = 21;
	public static final int id_J1 = 1;
	public static final int id_J5 = 4;
	public static final int id_J6 = 17;
	public static final int id_J7 = 25;
	public static final int id_K = 4;
	/**
	 * id_J0 is 21 and this one is 23, and no constant ending in 0 holds 22. So the run that starts
	 * at id_A0 with 12 cannot be rebuilt by counting letters.
	 */
	public static final int id_K0 = 23;
	public static final int id_K3 = 1;
	public static final int id_K4 = 0;
	public static final int id_K5 = 5;
	public static final int id_K6 = 18;
	public static final int id_K7 = 26;
	public static final int id_L = 5;
	public static final int id_L1 = 0;
	public static final int id_L3 = 2;
	public static final int id_L4 = 1;
	public static final int id_L5 = 6;
	public static final int id_L6 = 19;
	public static final int id_L7 = 27;
	public static final int id_M = 6;
	public static final int id_M1 = 1;
	public static final int id_M3 = 3;
	public static final int id_M5 = 7;
	public static final int id_M6 = 20;
	public static final int id_M7 = 28;
	public static final int id_N = 7;
	public static final int id_N1 = 2;
	public static final int id_N3 = 4;
	public static final int id_N5 = 8;
	public static final int id_N6 = 21;
	public static final int id_N7 = 29;
	public static final int id_O = 8;
	/**
	 * id_O0 here and id_T0 further down are both 3, so a value can repeat even within a single
	 * suffix group. Its meaning comes only from the array it is used on.
	 */
	public static final int id_O0 = 3;
	public static final int id_O3 = 6;
	public static final int id_O4 = 0;
	public static final int id_O5 = 9;
	public static final int id_O6 = 22;
	public static final int id_O7 = 30;
	public static final int id_P = 9;
	public static final int id_P3 = 7;
	public static final int id_P4 = 1;
	public static final int id_P6 = 23;
	public static final int id_P7 = 31;
	public static final int id_Q = 10;
	public static final int id_Q3 = 8;
	public static final int id_Q4 = 2;
	public static final int id_Q6 = 24;
	public static final int id_Q7 = 32;
	public static final int id_R = 11;
	public static final int id_R0 = 0;
	public static final int id_R3 = 9;
	public static final int id_R5 = 2;
	public static final int id_R6 = 25;
	public static final int id_R7 = 33;
	public static final int id_S = 12;
	public static final int id_S0 = 1;
	public static final int id_S4 = 0;
	public static final int id_S5 = 3;
	public static final int id_S6 = 26;
	public static final int id_S7 = 34;
	public static final int id_T = 13;
	public static final int id_T0 = 3;
	public static final int id_T2 = 0;
	public static final int id_T3 = 0;
	public static final int id_T4 = 1;
	public static final int id_T5 = 4;
	public static final int id_T7 = 35;
	public static final int id_U = 14;
	public static final int id_U0 = 4;
	public static final int id_U2 = 1;
	public static final int id_U3 = 1;
	public static final int id_U4 = 2;
	public static final int id_U5 = 5;
	public static final int id_U6 = 0;
	public static final int id_U7 = 36;
	public static final int id_V = 15;
	public static final int id_V0 = 5;
	public static final int id_V3 = 2;
	public static final int id_V5 = 6;
	public static final int id_V6 = 1;
	public static final int id_V7 = 37;
	public static final int id_W = 16;
	public static final int id_W0 = 6;
	public static final int id_W3 = 3;
	public static final int id_W6 = 2;
	public static final int id_W7 = 38;
	public static final int id_X = 17;
	public static final int id_X0 = 7;
	public static final int id_X2 = 0;
	public static final int id_X3 = 4;
	public static final int id_X4 = 0;
	public static final int id_X6 = 3;
	public static final int id_X7 = 39;
	public static final int id_Y = 18;
	public static final int id_Y0 = 8;
	public static final int id_Y2 = 1;
	public static final int id_Y3 = 5;
	public static final int id_Y4 = 1;
	public static final int id_Y6 = 4;
	public static final int id_Y7 = 40;
	public static final int id_Z = 19;
	public static final int id_Z0 = 9;
	public static final int id_Z2 = 2;
	public static final int id_Z3 = 6;
	public static final int id_Z4 = 2;
	public static final int id_Z5 = 0;
	public static final int id_Z6 = 5;
	public static final int id_Z7 = 41;
	public static final int id_a0 = 20;
	public static final int id_a1 = 10;
	public static final int id_a3 = 3;
	public static final int id_a4 = 7;
	public static final int id_a5 = 3;
	public static final int id_a6 = 1;
	public static final int id_a7 = 6;
	public static final int id_a8 = 42;
	public static final int id_b0 = 21;
	public static final int id_b1 = 11;
	public static final int id_b4 = 8;
	public static final int id_b5 = 4;
	public static final int id_b6 = 2;
	public static final int id_b7 = 7;
	public static final int id_b8 = 43;
	public static final int id_c1 = 12;
	public static final int id_c4 = 9;
	public static final int id_c6 = 3;
	public static final int id_c7 = 8;
	public static final int id_c8 = 44;
	public static final int id_d0 = 1;
	public static final int id_d1 = 13;
	public static final int id_d2 = 0;
	public static final int id_d3 = 0;
	public static final int id_d6 = 4;
	public static final int id_d7 = 9;
	public static final int id_d8 = 45;
	public static final int id_e0 = 2;
	public static final int id_e1 = 14;
	public static final int id_e2 = 1;
	public static final int id_e3 = 1;
	public static final int id_e4 = 0;
	public static final int id_e6 = 5;
	public static final int id_e7 = 10;
	public static final int id_e8 = 46;
	public static final int id_f0 = 3;
	public static final int id_f1 = 15;
	public static final int id_f3 = 2;
	public static final int id_f4 = 1;
	public static final int id_f6 = 6;
	public static final int id_f7 = 12;
	public static final int id_f8 = 47;
	public static final int id_g0 = 4;
	public static final int id_g1 = 16;
	public static final int id_g2 = 0;
	public static final int id_g3 = 3;
	public static final int id_g4 = 2;
	public static final int id_g6 = 7;
	public static final int id_g7 = 14;
	public static final int id_g8 = 48;
	public static final int id_h0 = 5;
	public static final int id_h1 = 17;
	public static final int id_h2 = 1;
	public static final int id_h3 = 4;
	public static final int id_h4 = 3;
	public static final int id_h6 = 8;
	public static final int id_h8 = 49;
	public static final int id_i0 = 6;
	public static final int id_i1 = 18;
	public static final int id_i2 = 2;
	public static final int id_i3 = 5;
	public static final int id_i4 = 4;
	public static final int id_i6 = 9;
	public static final int id_i7 = 0;
	public static final int id_i8 = 50;
	public static final int id_j0 = 7;
	public static final int id_j1 = 19;
	public static final int id_j2 = 3;
	public static final int id_j4 = 5;
	public static final int id_j8 = 51;
	public static final int id_k0 = 8;
	public static final int id_k1 = 20;
	public static final int id_k2 = 4;
	public static final int id_k3 = 0;
	public static final int id_k4 = 6;
	public static final int id_k7 = 0;
	public static final int id_k8 = 52;
	public static final int id_l = 0;
	public static final int id_l1 = 21;
	public static final int id_l2 = 5;
	public static final int id_l3 = 1;
	public static final int id_l4 = 7;
	public static final int id_l7 = 1;
	public static final int id_l8 = 53;
	public static final int id_m = 1;
	public static final int id_m1 = 22;
	public static final int id_m2 = 6;
	public static final int id_m3 = 2;
	/**
	 * id_l4 is 7 and this constant jumps to 11. The positions between are held by id_w4 at 8,
	 * id_x4 at 9 and id_y4 at 10, further down the file. Reading the constants in file order
	 * therefore does not give ascending positions within a group.
	 */
	public static final int id_m4 = 11;
	public static final int id_m7 = 2;
	public static final int id_m8 = 54;
	public static final int id_n = 2;
	public static final int id_n1 = 23;
	public static final int id_n2 = 7;
	public static final int id_n3 = 3;
	public static final int id_n4 = 12;
	public static final int id_n7 = 3;
	public static final int id_n8 = 55;
	public static final int id_o = 3;
	public static final int id_o0 = 0;
	public static final int id_o1 = 24;
	public static final int id_o2 = 8;
	public static final int id_o3 = 4;
	public static final int id_o7 = 4;
	public static final int id_o8 = 56;
	public static final int id_p = 4;
	public static final int id_p0 = 1;
	public static final int id_p1 = 25;
	public static final int id_p2 = 9;
	public static final int id_p3 = 5;
	public static final int id_p4 = 0;
	public static final int id_p7 = 5;
	public static final int id_p8 = 57;
	public static final int id_q = 5;
	public static final int id_q0 = 2;
	public static final int id_q1 = 26;
	public static final int id_q2 = 10;
	public static final int id_q3 = 6;
	public static final int id_q4 = 1;
	public static final int id_q7 = 6;
	public static final int id_q8 = 58;
	public static final int id_r = 6;
	public static final int id_r0 = 3;
	public static final int id_r1 = 27;
	public static final int id_r2 = 11;
	public static final int id_r3 = 7;
	public static final int id_r4 = 2;
	public static final int id_r7 = 7;
	public static final int id_r8 = 59;
	public static final int id_s = 7;
	public static final int id_s0 = 4;
	public static final int id_s1 = 28;
	public static final int id_s2 = 12;
	public static final int id_s3 = 8;
	public static final int id_s4 = 3;
	public static final int id_s6 = 0;
	public static final int id_s7 = 8;
	public static final int id_s8 = 62;
	public static final int id_t = 8;
	public static final int id_t0 = 5;
	public static final int id_t1 = 29;
	public static final int id_t2 = 15;
	public static final int id_t3 = 9;
	public static final int id_t4 = 4;
	public static final int id_t6 = 1;
	public static final int id_t7 = 9;
	public static final int id_t8 = 63;
	public static final int id_u0 = 6;
	public static final int id_u1 = 30;
	public static final int id_u2 = 16;
	public static final int id_u3 = 10;
	public static final int id_u4 = 6;
	public static final int id_u6 = 2;
	public static final int id_u7 = 10;
	public static final int id_u8 = 64;
	public static final int id_v0 = 7;
	public static final int id_v1 = 31;
	public static final int id_v3 = 11;
	public static final int id_v4 = 7;
	public static final int id_v5 = 0;
	public static final int id_v6 = 3;
	public static final int id_v7 = 11;
	public static final int id_v8 = 65;
	public static final int id_w = 0;
	public static final int id_w0 = 8;
	public static final int id_w1 = 32;
	public static final int id_w2 = 0;
	public static final int id_w3 = 12;
	public static final int id_w4 = 8;
	public static final int id_w6 = 4;
	public static final int id_w7 = 12;
	public static final int id_w8 = 66;
	public static final int id_x = 1;
	public static final int id_x0 = 9;
	public static final int id_x1 = 33;
	public static final int id_x3 = 13;
	public static final int id_x4 = 9;
	public static final int id_x6 = 5;
	public static final int id_x7 = 13;
	public static final int id_x8 = 67;
	public static final int id_y = 2;
	public static final int id_y0 = 10;
	public static final int id_y1 = 34;
	public static final int id_y3 = 14;
	public static final int id_y4 = 10;
	public static final int id_y6 = 6;
	public static final int id_y7 = 14;
	public static final int id_y8 = 68;
	public static final int id_z0 = 11;
	public static final int id_z1 = 35;
	public static final int id_z3 = 15;
	public static final int id_z6 = 7;
	public static final int id_z7 = 15;
	/**
	 * The index constants end here. No code in the class checks them against array lengths, so
	 * when an array below is shortened, each constant counted against it has to be rechecked. A
	 * stale position either throws ArrayIndexOutOfBoundsException or reads a neighbouring id
	 * without any error.
	 */
	public static final int id_z8 = 69;

	// =========================================
	// Attribute id arrays
	// =========================================

	public static final int[] ids_a = {2130903118, 2130903125, 2130903126, 2130903363, 2130903364, 2130903365, 2130903366, 2130903367, 2130903368, 2130903407, 2130903434, 2130903435, 2130903468, 2130903593, 2130903601, 2130903607, 2130903608, 2130903612, 2130903632, 2130903656, 2130903780, 2130903910, 2130903964, 2130903984, 2130903985, 2130904117, 2130904121, 2130904260, 2130904274};
	/**
	 * A one-entry array, so only position 0 is valid. Its id also opens ids_X1, ids_R2 and ids_o5.
	 */
	public static final int[] ids_b = {16842931};
	/**
	 * The same id sits at position 0 of ids_N0, position 3 of ids_j7 and position 4 of ids_H8, so
	 * a position never carries over from one array to another.
	 */
	public static final int[] ids_c = {16843071};
	/**
	 * Empty, with length 0. A loop over it does nothing, and any index, including 0, throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int[] ids_d = {};
	/**
	 * ids_e[2] is 2130903278, the only entry here that is not also in ids_a. The other five appear
	 * there too, but at other positions: for example, 2130903593 is position 3 here and position
	 * 13 in ids_a.
	 */
	public static final int[] ids_e = {2130903118, 2130903125, 2130903278, 2130903593, 2130904121, 2130904274};
	/**
	 * Every array in this file lists its ids in strictly ascending order with no repeats, so
	 * 2130903499 comes before 2130903638. A new id has to go in at its sorted place, which shifts
	 * the position of every later entry and of every index constant counted past it.
	 */
	public static final int[] ids_f = {2130903499, 2130903638};
	/**
	 * Because of the ascending order, the one smaller id, 16842994, takes position 0 ahead of the
	 * seven larger ones. In any array that mixes the two magnitudes, the smaller-valued ids always
	 * come first.
	 */
	public static final int[] ids_g = {16842994, 2130903191, 2130903194, 2130903769, 2130903770, 2130903905, 2130904055, 2130904063};
	/**
	 * This array has the same six ids, in the same order, as ids_l6 further down. They are still
	 * two distinct array objects, so ids_h == ids_l6 is false, and writing into one leaves the
	 * other unchanged.
	 */
	public static final int[] ids_h = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
	/**
	 * Its second id, 16843161, is also the only entry of ids_m6 and the first entry of ids_j, so
	 * that one id sits at position 1 here and at position 0 in both of those.
	 */
	public static final int[] ids_i = {16842960, 16843161};
	public static final int[] ids_j = {16843161, 16843849, 16843850, 16843851};
	public static final int[] ids_k = {16842964, 16843919, 16844096, 2130903468, 2130903500, 2130903758, 2130903759, 2130903760, 2130904107};
	/**
	 * final fixes only the reference. ids_u cannot be pointed at another array, but an element
	 * assignment such as ids_u[0] = 0 still compiles and would change the value for every reader,
	 * because all callers share this one array.
	 */
	public static final int[] ids_u = {2130904098, 2130904099, 2130904103, 2130904104};
	public static final int[] ids_v = {2130903754, 2130903755, 2130903756};
	/**
	 * A second empty array, with length 0 like ids_d. The two are separate objects even though
	 * their contents are equal.
	 */
	public static final int[] ids_z = {};
	/**
	 * One smaller id at position 0 is followed by three larger ones, so the larger ids take
	 * positions 1 to 3. ids_B just below has the same shape.
	 */
	public static final int[] ids_A = {16843033, 2130904087, 2130904257, 2130904258};
	public static final int[] ids_B = {16843074, 2130904251, 2130904252, 2130904253};
	public static final int[] ids_C = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
	public static final int[] ids_D = {16842804, 2130903112, 2130903113, 2130903114, 2130903115, 2130903116, 2130903447, 2130903448, 2130903449, 2130903450, 2130903452, 2130903453, 2130903454, 2130903455, 2130903472, 2130903534, 2130903570, 2130903579, 2130903683, 2130903762, 2130904170, 2130904225};
	/**
	 * The longest array here, with 127 entries at positions 0 to 126. Within a consecutive
	 * stretch, the position and the id rise together: 2130903042 is position 2 and 2130903054 is
	 * position 14. 2130903055 is not in the array, so 2130903056 is position 15 rather than 16.
	 */
	public static final int[] ids_E = {16842839, 16842926, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073, 2130903074, 2130903079, 2130903086, 2130903087, 2130903088, 2130903089, 2130903110, 2130903164, 2130903183, 2130903184, 2130903185, 2130903186, 2130903187, 2130903196, 2130903197, 2130903224, 2130903235, 2130903291, 2130903292, 2130903293, 2130903295, 2130903296, 2130903297, 2130903298, 2130903323, 2130903325, 2130903347, 2130903378, 2130903425, 2130903430, 2130903431, 2130903437, 2130903442, 2130903459, 2130903460, 2130903464, 2130903465, 2130903467, 2130903607, 2130903626, 2130903765, 2130903766, 2130903767, 2130903768, 2130903771, 2130903772, 2130903773, 2130903774, 2130903775, 2130903776, 2130903777, 2130903778, 2130903779, 2130903939, 2130903940, 2130903941, 2130903963, 2130903965, 2130903992, 2130903994, 2130903995, 2130903996, 2130904021, 2130904026, 2130904028, 2130904029, 2130904074, 2130904075, 2130904133, 2130904193, 2130904195, 2130904196, 2130904197, 2130904199, 2130904200, 2130904201, 2130904202, 2130904213, 2130904214, 2130904277, 2130904278, 2130904280, 2130904281, 2130904319, 2130904334, 2130904335, 2130904336, 2130904337, 2130904338, 2130904339, 2130904340, 2130904341, 2130904342, 2130904343};
	public static final int[] ids_F = {2130903119, 2130903129, 2130903130, 2130903131, 2130903132, 2130903133, 2130903135, 2130903136, 2130903137, 2130903138, 2130903139, 2130903140, 2130903141, 2130903142, 2130903143, 2130903609, 2130903610, 2130903836, 2130903917, 2130903919, 2130904317, 2130904318};
	public static final int[] ids_c0 = {16843065, 2130903598, 2130903633, 2130903849, 2130904047, 2130904049, 2130904289, 2130904292, 2130904297};
	public static final int[] ids_l0 = {2130903084, 2130903127, 2130903468, 2130903518, 2130903519, 2130903520, 2130903521, 2130903522, 2130903523, 2130903524, 2130903602, 2130903844, 2130903909, 2130903932, 2130903934, 2130903935, 2130904006};
	public static final int[] ids_m0 = {16843072, 2130903353, 2130903650};
	public static final int[] ids_n0 = {16843039, 16843040, 16843840, 2130903127, 2130903150, 2130903151, 2130903152, 2130903153, 2130903154, 2130903156, 2130903157, 2130903158, 2130903159, 2130903587, 2130903785, 2130903786, 2130903787, 2130903932, 2130903934, 2130903935, 2130903938, 2130904033, 2130904041, 2130904046};
	public static final int[] ids_L0 = {2130903093};
	public static final int[] ids_M0 = {2130903991, 2130904044};
	/**
	 * Opens with 16843071, which is the only entry of ids_c, then 16843072. After these two, the
	 * larger ids fill positions 2 to 12.
	 */
	public static final int[] ids_N0 = {16843071, 16843072, 2130903200, 2130903201, 2130903202, 2130903204, 2130903205, 2130903206, 2130903369, 2130903370, 2130903372, 2130903373, 2130903375};
	public static final int[] ids_P0 = {16843016, 2130903221, 2130903222, 2130903223};
	/**
	 * Holds 42 entries: the seven smaller ids take positions 0 to 6, and the larger ones take
	 * positions 7 to 41.
	 */
	public static final int[] ids_Q0 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903227, 2130903228, 2130903232, 2130903233, 2130903236, 2130903237, 2130903238, 2130903240, 2130903241, 2130903242, 2130903243, 2130903244, 2130903245, 2130903246, 2130903251, 2130903252, 2130903253, 2130903255, 2130903271, 2130903272, 2130903273, 2130903274, 2130903275, 2130903276, 2130903277, 2130903486, 2130903599, 2130903613, 2130903618, 2130904008, 2130904033, 2130904041, 2130904051, 2130904215, 2130904230};
	public static final int[] ids_F1 = {2130903226, 2130903247, 2130903248, 2130903249, 2130904030, 2130904064, 2130904066};
	public static final int[] ids_G1 = {2130903634, 2130903636, 2130903637};
	public static final int[] ids_H1 = {2130903267, 2130903270};
	public static final int[] ids_K1 = {2130903268, 2130903816, 2130904031};
	public static final int[] ids_O1 = {2130903282, 2130903283, 2130903284, 2130903376, 2130903502, 2130903503, 2130903504, 2130903505, 2130903506, 2130903507, 2130903508, 2130903509, 2130903517, 2130903581, 2130903839, 2130904015, 2130904017, 2130904108, 2130904260, 2130904262, 2130904263, 2130904270, 2130904273, 2130904276};
	public static final int[] ids_P1 = {2130903692, 2130903693};
	public static final int[] ids_Q1 = {16843173, 16843551, 16844359, 2130903094, 2130903679};
	public static final int[] ids_R1 = {16843015, 2130903188, 2130903198, 2130903199};
	/**
	 * ids_S1, ids_T1 and ids_V1 share long stretches of the same ids, but they differ in places,
	 * so a single id can land at a different position in each of them.
	 */
	public static final int[] ids_S1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903098, 2130903101, 2130903145, 2130903146, 2130903147, 2130903219, 2130903358, 2130903359, 2130903446, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558, 2130903559, 2130903560, 2130903561, 2130903562, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903589, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903752, 2130903757, 2130903899, 2130903900, 2130903947, 2130903955, 2130903961, 2130903986, 2130903987, 2130903988, 2130904300, 2130904302, 2130904304, 2130904324};
	/**
	 * Unlike ids_S1, this array includes 2130903753 between 2130903752 and 2130903757, and it
	 * begins with a different set of smaller ids. So even the ids the two arrays share are not at
	 * matching positions.
	 */
	public static final int[] ids_T1 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903145, 2130903146, 2130903147, 2130903219, 2130903259, 2130903260, 2130903261, 2130903262, 2130903263, 2130903355, 2130903358, 2130903359, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558, 2130903559, 2130903560, 2130903561, 2130903562, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903589, 2130903686, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903752, 2130903753, 2130903757};
	public static final int[] ids_U1 = {2130903361, 2130903960};
	/**
	 * Compared with ids_S1, this array lacks 2130903712 and 2130903735 and adds others, such as
	 * 16843189 and 16843190. Each of those differences moves the ids that follow it, so index
	 * constants counted for ids_S1 cannot be reused here.
	 */
	public static final int[] ids_V1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903098, 2130903101, 2130903145, 2130903146, 2130903147, 2130903219, 2130903354, 2130903358, 2130903359, 2130903424, 2130903446, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558, 2130903559, 2130903560, 2130903561, 2130903562, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903589, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903736, 2130903737, 2130903738, 2130903739, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903752, 2130903757, 2130903899, 2130903900, 2130903947, 2130903955, 2130903961, 2130903988, 2130904302, 2130904304};
	public static final int[] ids_W1 = {2130903678, 2130904106};
	public static final int[] ids_X1 = {16842931, 2130903689, 2130903690, 2130903691, 2130903740, 2130903750, 2130903751};
	public static final int[] ids_Y1 = {2130903108, 2130903401, 2130903402, 2130903403, 2130903404, 2130903405, 2130903406, 2130903408, 2130903409, 2130903410, 2130903846};
	public static final int[] ids_Z1 = {2130903106, 2130903107, 2130903144, 2130903290, 2130903451, 2130903586, 2130904073, 2130904236};
	public static final int[] ids_a2 = {2130903468};
	public static final int[] ids_b2 = {2130903281, 2130903468, 2130903510, 2130903511, 2130903599, 2130904051, 2130904056};
	public static final int[] ids_c2 = {2130903148, 2130903149};
	public static final int[] ids_f2 = {16842766, 2130903127, 2130903128, 2130903163, 2130903468, 2130903486, 2130903525, 2130903526, 2130903599, 2130903611, 2130903838, 2130903982, 2130904008, 2130904033, 2130904041, 2130904051, 2130904312};
	/**
	 * Holds only the first entry of ids_c2. A position taken from ids_c2 is valid here only if it
	 * is 0.
	 */
	public static final int[] ids_v2 = {2130903148};
	public static final int[] ids_x2 = {2130903667, 2130903763};
	public static final int[] ids_y2 = {2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577};
	public static final int[] ids_z2 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903569, 2130903578, 2130903579, 2130903580, 2130904309};
	public static final int[] ids_A2 = {16843017, 16843264, 2130903583};
	/**
	 * ids_F2 just below is this array without 16842960. So 16842961 is position 2 here but
	 * position 1 there.
	 */
	public static final int[] ids_E2 = {16842755, 16842960, 16842961};
	public static final int[] ids_F2 = {16842755, 16842961};
	public static final int[] ids_G2 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
	public static final int[] ids_H2 = {16843173, 16844052};
	public static final int[] ids_I2 = {2130903096, 2130903160, 2130903182, 2130903377, 2130903398, 2130903627, 2130903628, 2130903629, 2130903630, 2130903930, 2130904010, 2130904011, 2130904012, 2130904326};
	public static final int[] ids_J2 = {2130903785, 2130903786, 2130903787, 2130903932, 2130903934, 2130903935, 2130903938};
	public static final int[] ids_K2 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903400, 2130903585, 2130903899, 2130903901, 2130904300, 2130904302, 2130904304};
	/**
	 * The first 16 entries, at positions 0 to 15, match ids_N2 exactly. After that, position 16
	 * holds 2130904328 here but 2130904327 in ids_N2, and each later position is off by one id
	 * between the two.
	 */
	public static final int[] ids_L2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903400, 2130903585, 2130903899, 2130903901, 2130904302, 2130904304, 2130904328, 2130904329, 2130904330, 2130904331, 2130904332};
	public static final int[] ids_M2 = {2130903400, 2130903446, 2130903585, 2130903676, 2130903901, 2130903947, 2130903949, 2130903950, 2130903951, 2130903952, 2130904067, 2130904302};
	public static final int[] ids_N2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903400, 2130903585, 2130903899, 2130903901, 2130904302, 2130904304, 2130904327, 2130904328, 2130904329, 2130904330, 2130904331};
	public static final int[] ids_O2 = {2130903585, 2130903901, 2130903902, 2130903903, 2130903920, 2130903922, 2130903923, 2130904306, 2130904307, 2130904308, 2130904321, 2130904322, 2130904323};
	/**
	 * Holds 76 entries. Unlike ids_T1, it skips 2130903728 between 2130903727 and 2130903729, so
	 * each id after that point sits one position earlier than a straight count from 2130903694
	 * would give.
	 */
	public static final int[] ids_P2 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130903145, 2130903146, 2130903147, 2130903219, 2130903358, 2130903359, 2130903589, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903752, 2130903757, 2130903837, 2130903841, 2130903848, 2130903852};
	public static final int[] ids_Q2 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130903435, 2130903440, 2130903842, 2130904050};
	public static final int[] ids_R2 = {16842931, 16842996, 16842997, 16843137};
	public static final int[] ids_S2 = {2130903631, 2130903635};
	public static final int[] ids_V2 = {16843436, 16843437};
	public static final int[] ids_W2 = {2130903120, 2130903121, 2130903122, 2130903123};
	public static final int[] ids_b3 = {2130903788, 2130903789, 2130903790, 2130903791, 2130903792, 2130903793};
	public static final int[] ids_c3 = {16843296, 16843916, 2130904059, 2130904060, 2130904061, 2130904062};
	public static final int[] ids_j3 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903127, 2130903128, 2130903386, 2130903468, 2130903612, 2130903614, 2130903615, 2130903616, 2130903619, 2130903620, 2130904008, 2130904033, 2130904041, 2130904109, 2130904110, 2130904275};
	public static final int[] ids_E3 = {16842766, 2130903225, 2130904030, 2130904066};
	public static final int[] ids_J3 = {16843277, 2130903411, 2130903412, 2130903413, 2130903414, 2130903916, 2130903993, 2130904348, 2130904349, 2130904350};
	public static final int[] ids_S3 = {16843191, 16843192, 16843193, 16843194, 2130903648, 2130903660, 2130903661, 2130903668, 2130903669, 2130903673};
	public static final int[] ids_d4 = {16843237, 2130903203, 2130903227, 2130903229, 2130903230, 2130903231, 2130903232, 2130904008, 2130904033, 2130904041, 2130904100, 2130904109, 2130904110};
	public static final int[] ids_o4 = {16843015, 2130903188, 2130903190, 2130903192, 2130903193, 2130903198, 2130903218, 2130903234, 2130903489, 2130903496, 2130904314};
	public static final int[] ids_z4 = {2130904101, 2130904102};
	public static final int[] ids_A4 = {2130903436, 2130903438, 2130903439, 2130903441, 2130903684};
	/**
	 * Both of its ids also appear in ids_o4: 2130903198 is position 0 here but position 5 there,
	 * and 2130904314 is position 1 here but position 10 there.
	 */
	public static final int[] ids_G4 = {2130903198, 2130904314};
	/**
	 * This pair, 2130904033 followed by 2130904041, also appears side by side in ids_P5, ids_Q5
	 * and ids_Y5, each time at different positions.
	 */
	public static final int[] ids_J4 = {2130904033, 2130904041};
	public static final int[] ids_M4 = {2130904239, 2130904240, 2130904241, 2130904293, 2130904294, 2130904295};
	/**
	 * Differs from ids_R4 only at position 0, which holds 16843958 here and 16842804 there.
	 * Positions 1 and 2 hold the same two ids in both arrays.
	 */
	public static final int[] ids_N4 = {16843958, 16844159, 2130903762};
	public static final int[] ids_R4 = {16842804, 16844159, 2130903762};
	public static final int[] ids_V4 = {2130903269, 2130903677};
	public static final int[] ids_W4 = {2130903781, 2130903783, 2130903909, 2130904118, 2130904261};
	public static final int[] ids_c5 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
	public static final int[] ids_d5 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903055, 2130903075, 2130903077, 2130903095, 2130903362, 2130903619, 2130903620, 2130903918, 2130904048, 2130904283};
	public static final int[] ids_e5 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903981, 2130904111};
	public static final int[] ids_f5 = {2130903853, 2130903854, 2130903855, 2130903856, 2130903857, 2130903858};
	public static final int[] ids_g5 = {2130903098, 2130903101, 2130903446, 2130903898, 2130903900, 2130903947, 2130903986, 2130903987, 2130903988, 2130904302};
	public static final int[] ids_h5 = {2130903921, 2130903924};
	public static final int[] ids_i5 = {2130903104, 2130903399, 2130903686, 2130903859, 2130903899, 2130904052};
	public static final int[] ids_j5 = {2130903415, 2130903687};
	public static final int[] ids_k5 = {2130904167, 2130904168, 2130904169};
	public static final int[] ids_l5 = {16843093, 16843097, 16843173, 2130903784, 2130904033};
	public static final int[] ids_m5 = {2130903127, 2130903468, 2130903646, 2130903647, 2130903652, 2130903653, 2130903657, 2130903658, 2130903659, 2130903671, 2130903672, 2130903673, 2130903682, 2130903843};
	public static final int[] ids_n5 = {2130903592, 2130903655, 2130903845, 2130903932, 2130903938};
	public static final int[] ids_o5 = {16842931, 16842964, 16842973, 16843039, 2130903166, 2130903438, 2130903439, 2130903457, 2130903468, 2130903592, 2130903647, 2130903649, 2130903651, 2130903652, 2130903653, 2130903654, 2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666, 2130903670, 2130903673, 2130903674, 2130903843, 2130904033, 2130904041, 2130904112, 2130904113, 2130904114, 2130904115, 2130904284};
	public static final int[] ids_p5 = {2130903266, 2130904166};
	public static final int[] ids_q5 = {2130903109, 2130903443, 2130903444, 2130903445, 2130903761, 2130903833, 2130903840, 2130903904, 2130903914, 2130903926, 2130904009, 2130904082, 2130904083, 2130904084, 2130904085, 2130904086, 2130904285, 2130904286, 2130904287};
	public static final int[] ids_r5 = {16843126, 16843465, 2130903929};
	public static final int[] ids_s5 = {2130904097};
	public static final int[] ids_t5 = {16842972, 16843551, 2130903728, 2130903899, 2130904324};
	public static final int[] ids_u5 = {2130903816};
	public static final int[] ids_w5 = {2130903850, 2130904316};
	public static final int[] ids_x5 = {2130903931, 2130903937};
	public static final int[] ids_y5 = {16842948, 16842987, 16842993, 2130903527, 2130903528, 2130903529, 2130903530, 2130903531, 2130903688, 2130904007, 2130904072, 2130904088};
	public static final int[] ids_z5 = {2130903640};
	public static final int[] ids_A5 = {2130903155};
	public static final int[] ids_C5 = {16842804, 16843087, 16843088, 2130903416, 2130903418, 2130903468, 2130903582, 2130903600, 2130903909, 2130904109, 2130904110, 2130904259};
	public static final int[] ids_D5 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130903099, 2130903100, 2130903111, 2130903271, 2130903352, 2130903417, 2130903588, 2130903592, 2130903600, 2130903621, 2130903685, 2130903989, 2130903990, 2130904018, 2130904019, 2130904020, 2130904116, 2130904125, 2130904313, 2130904325};
	public static final int[] ids_E5 = {2130903381, 2130903382, 2130903383, 2130903384, 2130903385, 2130903387, 2130903388, 2130903389, 2130903390, 2130903391};
	public static final int[] ids_P5 = {2130903369, 2130903370, 2130903371, 2130903372, 2130903373, 2130903374, 2130903375, 2130904033, 2130904041, 2130904109, 2130904110};
	public static final int[] ids_Q5 = {16843039, 16843040, 16843840, 2130903127, 2130903150, 2130903380, 2130904033, 2130904041};
	public static final int[] ids_W5 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130903590, 2130903591, 2130903680, 2130903681, 2130903851, 2130904237, 2130904238, 2130904242, 2130904243, 2130904244, 2130904248, 2130904249, 2130904250, 2130904254, 2130904255, 2130904256, 2130904289, 2130904290, 2130904291, 2130904296};
	public static final int[] ids_X5 = {2130904069, 2130904070, 2130904071};
	public static final int[] ids_Y5 = {16843039, 2130903076, 2130903102, 2130903124, 2130903127, 2130903128, 2130903468, 2130903834, 2130904033, 2130904041};
	public static final int[] ids_j6 = {16842930, 16843126, 16843131, 16843362, 2130903964};
	public static final int[] ids_k6 = {16842960, 2130903360};
	public static final int[] ids_l6 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
	public static final int[] ids_m6 = {16843161};
	public static final int[] ids_n6 = {2130903419};
	public static final int[] ids_o6 = {16843044, 16843045, 16843074, 2130904054, 2130904081, 2130904129, 2130904130, 2130904134, 2130904245, 2130904246, 2130904247, 2130904288, 2130904298, 2130904299};
	/**
	 * A single id that is also the last entry of ids_o4 and of ids_G4.
	 */
	public static final int[] ids_p6 = {2130904314};
	public static final int[] ids_q6 = {16842754, 16842994, 16843087};
	/**
	 * Holds 27 ids, counting up from 2130904137 but skipping 2130904159 and 2130904162. Before the
	 * first gap, an id's position is its value minus 2130904137. After the gap this no longer
	 * holds: 2130904160 is position 22, not 23, and 2130904163 is position 24.
	 */
	public static final int[] ids_r6 = {2130904137, 2130904138, 2130904139, 2130904140, 2130904141, 2130904142, 2130904143, 2130904144, 2130904145, 2130904146, 2130904147, 2130904148, 2130904149, 2130904150, 2130904151, 2130904152, 2130904153, 2130904154, 2130904155, 2130904156, 2130904157, 2130904158, 2130904160, 2130904161, 2130904163, 2130904164, 2130904165};
	public static final int[] ids_T6 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903570, 2130903579, 2130904170, 2130904225};
	public static final int[] ids_h7 = {2130904220};
	/**
	 * Holds exactly 72 entries, so its valid positions run from 0 to 71. The seven smaller ids
	 * take positions 0 to 6, and the larger ids take the rest.
	 */
	public static final int[] ids_j7 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903171, 2130903172, 2130903173, 2130903174, 2130903175, 2130903176, 2130903177, 2130903178, 2130903179, 2130903180, 2130903181, 2130903392, 2130903393, 2130903394, 2130903395, 2130903396, 2130903397, 2130903476, 2130903477, 2130903478, 2130903479, 2130903480, 2130903481, 2130903482, 2130903483, 2130903490, 2130903491, 2130903492, 2130903493, 2130903494, 2130903495, 2130903497, 2130903498, 2130903501, 2130903594, 2130903595, 2130903596, 2130903597, 2130903603, 2130903604, 2130903605, 2130903606, 2130903942, 2130903943, 2130903944, 2130903945, 2130903946, 2130903957, 2130903958, 2130903959, 2130903978, 2130903979, 2130903980, 2130904033, 2130904041, 2130904090, 2130904091, 2130904092, 2130904093, 2130904094, 2130904095, 2130904096, 2130904122, 2130904123, 2130904124};
	public static final int[] ids_C8 = {16842804, 2130903484, 2130903485};
	public static final int[] ids_G8 = {16842927, 16843072, 2130903189, 2130903279, 2130903280, 2130903363, 2130903364, 2130903365, 2130903366, 2130903367, 2130903368, 2130903780, 2130903782, 2130903835, 2130903843, 2130903907, 2130903908, 2130903964, 2130904117, 2130904119, 2130904120, 2130904260, 2130904264, 2130904265, 2130904266, 2130904267, 2130904268, 2130904269, 2130904271, 2130904272};
	public static final int[] ids_H8 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903127};
	public static final int[] ids_I8 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130904300};
	public static final int[] ids_J8 = {16842960, 2130903117, 2130903356, 2130903357, 2130903462, 2130903687, 2130903896, 2130903947, 2130904089, 2130904301, 2130904303};
	/**
	 * Its first id, 2130903360, is also the second entry of ids_k6, so that id is position 0 here
	 * and position 1 there.
	 */
	public static final int[] ids_K8 = {2130903360, 2130904002, 2130904003, 2130904004, 2130904005};
	public static final int[] ids_L8 = {16842752, 16842970, 2130903933, 2130903936, 2130904235};
	public static final int[] ids_M8 = {16842964, 2130903127, 2130903128};
	/**
	 * Its only id, 16842948, is also the first entry of ids_S1, ids_T1, ids_V1, ids_P2 and ids_y5.
	 */
	public static final int[] ids_N8 = {16842948};
	/**
	 * The last array has three ascending ids, like every other array here. Its first id, 16842960,
	 * also opens ids_k6 and ids_J8.
	 */
	public static final int[] ids_O8 = {16842960, 16842994, 16842995};

}
