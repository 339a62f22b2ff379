package unnamed;

public interface IntConstants {
    int CONST_1 = 1;
    int CONST_2 = 2;
    int CONST_3 = 3;
    int CONST_4 = 4;
    int CONST_11 = 11;
    int CONST_12 = 12;
    int CONST_13 = 13;
    int CONST_21 = 21;
    int CONST_22 = 22;
    int CONST_23 = 23;

    int TYPE_1 = 1;
    int TYPE_2 = 2;
    int TYPE_3 = 3;
    int TYPE_10 = 10;
    int TYPE_11 = 11;

}
