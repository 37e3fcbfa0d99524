public class BixTest {
}
