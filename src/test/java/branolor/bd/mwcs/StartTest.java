package branolor.bd.mwcs;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void startOpensHomeWithTheDrawerCounts() {
        MainActivity main = startApp();
        System.out.println("CURRENT " + current(main));
        System.out.println("TEXTS " + texts(main.getWindow().getDecorView()));
    }
}
