/*
 * Runs a fixed, branch-free Boolean circuit over the fields of a CipherState shared with the
 * caller and overwrites them in place. The constructor only captures the state reference, and
 * permute works solely through it. Each call therefore starts from whatever the fields hold on
 * entry, including values left by an earlier call or by other holders of the same object. Every
 * statement uses only AND, OR, XOR and NOT, so each bit position of a result depends only on the
 * same bit position of its inputs, and bits never move between positions. Fields are reused as
 * scratch and read soon after being rewritten, so the statements cannot be reordered.
 */
package unnamed;

/**
 * Keeps no data of its own beyond the state reference; two instances built on the same CipherState
 * act on the same fields, so their calls interleave on one shared state.
 */
final class StatePermuter implements Permutation
{
    /**
     * Set once by the constructor and never reassigned in this class; permute reads and writes its
     * fields directly, so the caller sees every change as soon as the method returns.
     */
    private CipherState state;
    
    StatePermuter (CipherState state)
    {
        // The reference is stored without a null check or a copy; a null state is only detected
        // when permute first dereferences it, as a NullPointerException thrown before any field
        // changes.
        this.state = state;
    }
    
    // Mixes the shared state in place through a fixed network of bitwise operations; both buffers are left untouched.
    @Override
    public final void permute (byte[] sourceBuffer, byte[] targetBuffer)
    {
        // The first four statements fold into cedar ^= halibut ^ (fern & ~(emerald ^ coral)),
        // using entry values. One bit lane with emerald=1, coral=1, fern=1, halibut=0 and cedar=0:
        // emerald becomes 0, then 1 & ~0 = 1, then 1 ^ 0 = 1, so cedar ends at 1. Halibut and
        // coral are read here before the next statements overwrite them, so this group must run
        // first.
        state.emerald ^= state.coral;
        state.emerald = state.fern & ~state.emerald;
        state.emerald ^= state.halibut;
        state.cedar ^= state.emerald;
        // From here the updated cedar is combined with holly, gull and shannon into scratch fields
        // such as tuna, poplar, crocus, pearl, eagle, poppy, caraway, basil, cumin, dill and
        // fennel. These stay untouched until the crow-driven block further down reads them.
        state.emerald = state.shannon | state.cedar;
        state.halibut = state.gull | state.cedar;
        state.coral = state.cedar & state.gull;
        state.tiber = state.holly & state.coral;
        state.azalea = state.gull ^ state.cedar;
        // With azalea = gull ^ cedar, tuna becomes halibut ^ (holly & ~(gull ^ cedar)); the holly
        // term is 1 only in lanes where holly is 1 and gull equals cedar.
        state.tuna = state.holly & ~state.azalea;
        state.tuna = state.halibut ^ state.tuna;
        // Together with the next statement this gives azalea & ~holly. With azalea=1 and holly=1
        // the AND is 1 and 1 ^ 1 = 0; with holly=0 the AND is 0 and 1 ^ 0 = 1; with azalea=0 both
        // steps give 0.
        state.poplar = state.holly & state.azalea;
        state.poplar = state.azalea ^ state.poplar;
        state.crocus = state.holly & ~state.azalea;
        state.pearl = state.azalea ^ state.holly;
        state.eagle = state.holly & ~state.cedar;
        state.poppy = state.holly & state.cedar;
        state.poppy = state.halibut ^ state.poppy;
        // Coral still holds cedar & gull from above, so halibut becomes (cedar & gull) ^ (cedar &
        // holly). That equals cedar & (gull ^ holly), because AND distributes over XOR. Coral can
        // only be rewritten after this read.
        state.halibut = state.holly & state.cedar;
        state.halibut = state.coral ^ state.halibut;
        state.coral = state.cedar & state.shannon;
        // Since primrose is gull & ~cedar, basil = primrose | cedar simplifies to gull | cedar.
        // For example, gull=1, cedar=0 gives primrose 1 and basil 1, while gull=0, cedar=1 gives
        // primrose 0 and basil 1.
        state.primrose = state.gull & ~state.cedar;
        state.anise = state.holly & ~state.primrose;
        state.basil = state.primrose | state.cedar;
        state.caraway = state.holly & state.basil;
        state.caraway = state.primrose ^ state.caraway;
        // Roach keeps its entry value XORed with gull | cedar; the crow block reads it, and it is
        // rewritten from finch further down.
        state.roach = state.basil ^ state.roach;
        state.basil = state.holly & state.basil;
        state.basil = state.azalea ^ state.basil;
        state.primrose = state.holly & ~state.primrose;
        // Azalea drops its gull ^ cedar value here. Every earlier read of that value (for tuna,
        // poplar, crocus, pearl and basil) has already happened, so moving this pair upward would
        // change those results.
        state.azalea = state.holly & state.cedar;
        state.azalea = state.gull ^ state.azalea;
        state.cinnamon = state.holly & ~state.cedar;
        // With clove = cedar & ~gull, cumin = cedar & ~clove reduces to cedar & gull. The later
        // pair, holly & ~clove followed by XOR clove, reduces to clove | holly: if clove is 1 the
        // XOR gives 1, otherwise it passes holly through.
        state.clove = state.cedar & ~state.gull;
        state.cumin = state.cedar & ~state.clove;
        state.anise = state.cumin ^ state.anise;
        state.garnet = state.cumin ^ state.garnet;
        state.cumin = state.holly & ~state.clove;
        state.cumin = state.clove ^ state.cumin;
        state.cinnamon = state.clove ^ state.cinnamon;
        state.dill = state.holly & ~state.clove;
        state.dill = state.cedar ^ state.dill;
        state.fennel = state.clove ^ state.holly;
        // Alder is read here with its entry value; it is only rewritten near the end, after koala
        // is built, so this perch update never sees that newer alder within the same call.
        state.perch ^= state.alder;
        // These four statements give ginger = lavender ^ (juniper & ~(grouse ^ (perch &
        // sardine))). Lane example: perch=1 and sardine=1 give 1; grouse=0 keeps 1; juniper=1
        // gives 1 & ~1 = 0; lavender=1 gives ginger 1.
        state.ginger = state.perch & state.sardine;
        state.ginger = state.grouse ^ state.ginger;
        state.ginger = state.juniper & ~state.ginger;
        state.ginger = state.lavender ^ state.ginger;
        // Camel absorbs ginger and hazel then absorbs the new camel, so hazel changes by camel's
        // entry value XOR ginger. Hazel later serves with jordan as the selector for the foxglove,
        // herring, bunting, flounder and azurite splits.
        state.camel = state.ginger ^ state.camel;
        state.hazel = state.camel ^ state.hazel;
        // Lemur ends as the updated bear XOR ((amber ^ (juniper & ~(perch ^ lemur))) & ~cherry),
        // and jet absorbs it. Ash and bear both chain on perch, so bear changes by perch ^ ash.
        // Where cherry's bit is 1 the masked part is 0, so jet absorbs bear alone there. Jet is
        // written only here and then gates several later blocks.
        state.lemur = state.perch ^ state.lemur;
        state.lemur = state.juniper & ~state.lemur;
        state.lemur = state.amber ^ state.lemur;
        state.lemur &= ~state.cherry;
        state.ash = state.perch ^ state.ash;
        state.bear = state.ash ^ state.bear;
        state.lemur = state.bear ^ state.lemur;
        state.jet = state.lemur ^ state.jet;
        // Amazon is masked with the entry value of bass, which is only updated after dove is
        // rebuilt further down. This masked amazon feeds jasmine here and volga shortly after.
        state.amazon &= ~state.bass;
        state.jasmine = state.amazon ^ state.jasmine;
        state.coyote = state.jasmine ^ state.coyote;
        state.coyote = state.plover & ~state.coyote;
        state.coyote = state.tagus ^ state.coyote;
        // Laurel absorbs coyote and then gates the following block through laurel & x and laurel &
        // ~x, with aspen as a second gate. Coyote is then reused for trout ^ laurel, which freesia
        // reads further on.
        state.laurel = state.coyote ^ state.laurel;
        state.coyote = state.trout ^ state.laurel;
        state.calcite = state.laurel & ~state.calcite;
        state.herring = state.laurel & state.herring;
        state.herring = state.sole ^ state.herring;
        // Herring becomes aspen & ~(sole ^ (laurel & herring)) using sole's entry value, and sole
        // is rewritten only in the next statement, so these groups cannot swap. Lane example:
        // laurel=1, herring=1, sole=0, aspen=1 gives 1, then 1, then 1 & ~1 = 0.
        state.herring = state.aspen & ~state.herring;
        state.sole = state.laurel & ~state.ebony;
        state.sole = state.rhone ^ state.sole;
        state.sole &= state.aspen;
        state.rhone = state.laurel & state.albatross;
        state.rhone = state.egret ^ state.rhone;
        state.minnow = state.laurel & state.minnow;
        state.minnow = state.aspen & state.minnow;
        state.minnow = state.calcite ^ state.minnow;
        // Mink works as a mask in this block: OR forces result bits to 1 where mink is 1, here and
        // for foxglove and sole, and AND NOT forces parrot's bits to 0. All these reads see mink's
        // entry value, since mink is rewritten only once, after cinnamon is built in the crow
        // block.
        state.minnow |= state.mink;
        state.azurite = state.laurel & state.azurite;
        state.azurite = state.grayling ^ state.azurite;
        state.balsa = state.laurel & state.balsa;
        state.balsa = state.aspen & ~state.balsa;
        state.foxglove = state.laurel & ~state.foxglove;
        state.foxglove = state.trout ^ state.foxglove;
        state.foxglove = state.aspen & ~state.foxglove;
        state.foxglove = state.azurite ^ state.foxglove;
        state.foxglove |= state.mink;
        state.bunting = state.laurel & ~state.bunting;
        state.bunting = state.flounder ^ state.bunting;
        state.herring = state.bunting ^ state.herring;
        state.foxglove = state.herring ^ state.foxglove;
        // Jordan absorbs the combined foxglove value, and jordan and hazel are then split into
        // bit-pair cases. Foxglove is jordan & ~hazel, herring is hazel | jordan, flounder is
        // jordan & hazel and azurite is hazel & ~jordan. Bunting = herring & ~hazel also works out
        // to jordan & ~hazel, so it equals foxglove; hazel=0, jordan=1 gives 1 for both.
        state.jordan = state.foxglove ^ state.jordan;
        // Coral still holds cedar & shannon here, so it becomes jordan & ~(cedar & shannon); for
        // jordan=1 and cedar=shannon=1 the result is 0.
        state.coral = state.jordan & ~state.coral;
        state.foxglove = state.jordan & ~state.hazel;
        state.herring = state.hazel | state.jordan;
        state.bunting = state.herring & ~state.hazel;
        state.flounder = state.jordan & state.hazel;
        state.azurite = state.hazel & ~state.jordan;
        state.beryl = state.laurel & state.beryl;
        state.beryl = state.boar ^ state.beryl;
        state.sole = state.beryl ^ state.sole;
        state.sole |= state.mink;
        state.deer = state.laurel & ~state.deer;
        state.deer = state.hyena ^ state.deer;
        state.deer &= state.aspen;
        state.deer = state.rhone ^ state.deer;
        state.sole = state.deer ^ state.sole;
        // Pine absorbs sole, and garnet becomes pine & ~garnet, where garnet was earlier XORed
        // with cedar & gull. Pine then joins crow and jet as a gate in the crow block.
        state.pine = state.sole ^ state.pine;
        state.garnet = state.pine & ~state.garnet;
        state.freesia = state.laurel & state.freesia;
        state.freesia = state.elm ^ state.freesia;
        state.freesia &= state.aspen;
        state.freesia = state.coyote ^ state.freesia;
        state.mackerel = state.laurel & ~state.mackerel;
        state.mackerel = state.jackal ^ state.mackerel;
        state.parrot = state.laurel & ~state.parrot;
        state.parrot = state.lark ^ state.parrot;
        state.parrot = state.aspen & ~state.parrot;
        state.parrot = state.mackerel ^ state.parrot;
        state.parrot &= ~state.mink;
        state.parrot = state.freesia ^ state.parrot;
        // Daffodil absorbs parrot, and parrot is immediately reused as daffodil | dace. That value
        // is read again much later, when parrot absorbs roach.
        state.daffodil = state.parrot ^ state.daffodil;
        state.parrot = state.daffodil | state.dace;
        // Elbe is masked by the updated laurel, so in lanes where laurel is 1 elbe becomes
        // grayling alone. The result ripples through balsa and minnow into weser.
        state.elbe &= ~state.laurel;
        state.elbe = state.grayling ^ state.elbe;
        state.balsa = state.elbe ^ state.balsa;
        state.minnow = state.balsa ^ state.minnow;
        state.weser = state.minnow ^ state.weser;
        // Volga becomes carp ^ (ibex & ~(volga & ~amazon)) with the bass-masked amazon. Anchovy
        // then absorbs it, and hemlock absorbs the new anchovy.
        state.volga &= ~state.amazon;
        state.volga = state.ibex & ~state.volga;
        state.volga = state.carp ^ state.volga;
        state.anchovy = state.volga ^ state.anchovy;
        // Hemlock is updated here and then gates most statements of the next large block, through
        // hemlock & x, hemlock & ~x and x | hemlock. It is updated once more, after the lotus
        // chain.
        state.hemlock = state.anchovy ^ state.hemlock;
        // Volga and anchovy split the value on crane. Where crane is 1, volga becomes 0 and
        // anchovy 1; where crane is 0, both hold linden ^ (hemlock & ~jay). Crane is read with its
        // entry value throughout this block, because it is only rewritten after owl is formed.
        state.anchovy = state.hemlock & ~state.jay;
        state.anchovy = state.linden ^ state.anchovy;
        state.volga = state.anchovy & ~state.crane;
        state.anchovy |= state.crane;
        state.carp = state.bluebell ^ state.hemlock;
        state.minnow = state.carp & ~state.crane;
        state.ferret = state.carp ^ state.ferret;
        state.balsa = state.moose ^ state.hemlock;
        state.balsa &= ~state.crane;
        state.elbe = state.hemlock & state.fern;
        state.elbe = state.linden ^ state.elbe;
        state.jasper |= state.hemlock;
        state.jasper = state.thames ^ state.jasper;
        state.marlin |= state.hemlock;
        state.marlin = state.beaver ^ state.marlin;
        // Catfish, agate and olive act as masks in this block, with OR forcing bits to 1 and AND
        // NOT forcing them to 0. Catfish and olive are not written anywhere in this method, and
        // agate is only updated much later, from lotus.
        state.marlin |= state.catfish;
        state.beaver = state.dove ^ state.hemlock;
        state.topaz = state.beaver ^ state.topaz;
        state.beaver = state.hemlock & ~state.fern;
        state.beaver = state.bluebell ^ state.beaver;
        state.lapis |= state.hemlock;
        state.lapis = state.pyrite ^ state.lapis;
        state.thames = state.kite | state.hemlock;
        state.thames |= state.catfish;
        state.grayling = state.hemlock & state.linden;
        state.freesia = state.grayling & ~state.crane;
        // The pair reduces to birch & ~hemlock, since birch ^ (hemlock & birch) clears exactly the
        // lanes where hemlock is 1. The mackerel field is then reused several times as scratch
        // below.
        state.mackerel = state.hemlock & state.birch;
        state.mackerel = state.birch ^ state.mackerel;
        state.minnow = state.mackerel ^ state.minnow;
        state.mackerel = state.hemlock & ~state.marble;
        state.mackerel = state.linden ^ state.mackerel;
        state.volga = state.mackerel ^ state.volga;
        state.volga |= state.agate;
        state.pike = state.hemlock & state.pike;
        state.pike = state.otter ^ state.pike;
        // Mackerel becomes topaz ^ (curlew & ~(gazelle ^ ((mica ^ (cod & ~hemlock)) & ~catfish))),
        // reading cod before cod is rebuilt further down. Fox absorbs this value and is not
        // written again in this method, so all its later reads see it.
        state.mackerel = state.cod & ~state.hemlock;
        state.mackerel = state.mica ^ state.mackerel;
        state.mackerel &= ~state.catfish;
        state.mackerel = state.gazelle ^ state.mackerel;
        state.mackerel = state.curlew & ~state.mackerel;
        state.mackerel = state.topaz ^ state.mackerel;
        state.fox = state.mackerel ^ state.fox;
        state.mackerel = state.hemlock & state.birch;
        state.mackerel &= ~state.crane;
        state.topaz = state.hemlock & ~state.birch;
        state.topaz = state.linden ^ state.topaz;
        state.topaz &= ~state.crane;
        state.topaz = state.beaver ^ state.topaz;
        state.topaz &= ~state.agate;
        state.topaz = state.elbe ^ state.topaz;
        // Olive ORs into topaz, marble and balsa and clears dove, so in lanes where olive is 1
        // those four results are fixed at that point, whatever the other inputs.
        state.topaz = state.olive | state.topaz;
        state.elbe = state.hemlock & state.otter;
        state.thames = state.elbe ^ state.thames;
        state.thames &= state.curlew;
        state.elbe = state.hemlock & ~state.fern;
        state.elbe = state.haddock ^ state.elbe;
        state.beaver = state.crane | state.elbe;
        state.mackerel = state.elbe ^ state.mackerel;
        state.shad |= state.hemlock;
        state.shad = state.jade ^ state.shad;
        state.shad &= ~state.catfish;
        state.shad = state.jasper ^ state.shad;
        state.jasper = state.hemlock & state.fern;
        state.jasper = state.haddock ^ state.jasper;
        state.balsa = state.jasper ^ state.balsa;
        state.balsa |= state.agate;
        state.balsa = state.minnow ^ state.balsa;
        state.balsa |= state.olive;
        state.minnow = state.hemlock & state.bluebell;
        state.minnow = state.haddock ^ state.minnow;
        state.ibis = state.hemlock & state.ibis;
        state.ibis = state.magpie ^ state.ibis;
        state.marlin = state.ibis ^ state.marlin;
        state.ibis = state.hemlock & ~state.haddock;
        state.ibis = state.bluebell ^ state.ibis;
        state.salmon = state.ibis ^ state.salmon;
        state.freesia = state.ibis ^ state.freesia;
        state.freesia &= ~state.agate;
        state.dove |= state.hemlock;
        state.dove = state.magpie ^ state.dove;
        state.dove |= state.catfish;
        state.dove = state.lapis ^ state.dove;
        state.dove &= state.curlew;
        state.dove = state.marlin ^ state.dove;
        state.bittern = state.dove ^ state.bittern;
        state.dove = state.hemlock & state.birch;
        state.dove = state.marble ^ state.dove;
        // Dove was just rebuilt from marble, so marble can now be overwritten with crane & ~dove;
        // swapping these two groups would feed marble's new value into dove.
        state.marble = state.crane & ~state.dove;
        state.marble = state.ibis ^ state.marble;
        state.marble &= ~state.agate;
        state.marble = state.mackerel ^ state.marble;
        state.marble |= state.olive;
        state.dove |= state.crane;
        state.dove = state.grayling ^ state.dove;
        state.dove |= state.agate;
        state.dove = state.salmon ^ state.dove;
        state.dove &= ~state.olive;
        state.salmon = state.hemlock & ~state.jay;
        state.salmon |= state.crane;
        state.salmon = state.minnow ^ state.salmon;
        state.volga = state.salmon ^ state.volga;
        state.topaz = state.volga ^ state.topaz;
        // Mekong absorbs the accumulated topaz, and topaz is then reused as mekong ^ dace. Salmon
        // and grayling both take dace & ~mekong, giving two copies that later statements change
        // separately.
        state.mekong = state.topaz ^ state.mekong;
        state.topaz = state.mekong ^ state.dace;
        state.volga = state.topaz & ~state.gull;
        state.salmon = state.dace & ~state.mekong;
        state.minnow = state.salmon & state.gull;
        state.grayling = state.dace & ~state.mekong;
        // The pair reduces to mekong & ~dace. Volga then becomes jet & ~((mekong & ~dace) ^ (topaz
        // & ~gull)); with jet=1, mekong=1, dace=0 and gull=1, this gives 1 ^ 0 = 1 and volga 0.
        state.mackerel = state.dace & state.mekong;
        state.mackerel = state.mekong ^ state.mackerel;
        state.volga = state.mackerel ^ state.volga;
        state.volga = state.jet & ~state.volga;
        // Cod becomes shad ^ (curlew & ~(pike ^ ((otter ^ (hemlock & ~cod)) | catfish))), built
        // from cod's own earlier value, and crow absorbs the result.
        state.cod = state.hemlock & ~state.cod;
        state.cod = state.otter ^ state.cod;
        state.cod |= state.catfish;
        state.cod = state.pike ^ state.cod;
        state.cod = state.curlew & ~state.cod;
        state.cod = state.shad ^ state.cod;
        state.crow = state.cod ^ state.crow;
        // Crow now gates the scratch values made from cedar in the first block. Halibut still
        // holds cedar & (gull ^ holly), so halibut & crow is 1 only where crow, cedar and gull ^
        // holly are all 1.
        state.halibut = state.halibut & state.crow;
        state.halibut = state.tuna ^ state.halibut;
        state.halibut = state.pine & ~state.halibut;
        state.primrose = state.crow | state.primrose;
        state.primrose = state.tuna ^ state.primrose;
        state.garnet = state.primrose ^ state.garnet;
        state.eagle &= ~state.crow;
        state.eagle = state.roach ^ state.eagle;
        state.eagle &= state.pine;
        state.primrose = state.anise & state.crow;
        state.primrose = state.crocus ^ state.primrose;
        state.halibut = state.primrose ^ state.halibut;
        state.halibut = state.jet & ~state.halibut;
        state.halibut = state.garnet ^ state.halibut;
        // Gypsum absorbs this halibut; in the alder section it is read as a gate through gypsum &
        // ~x.
        state.gypsum = state.halibut ^ state.gypsum;
        state.halibut = state.crow & state.roach;
        state.halibut = state.gull ^ state.halibut;
        state.fennel = state.crow & ~state.fennel;
        state.fennel = state.loire ^ state.fennel;
        state.fennel = state.pine & ~state.fennel;
        state.clove = state.clove & state.crow;
        state.clove = state.caraway ^ state.clove;
        state.clove = state.pine & ~state.clove;
        state.clove = state.halibut ^ state.clove;
        state.halibut = state.cinnamon & state.crow;
        state.halibut = state.cumin ^ state.halibut;
        state.halibut = state.pine & state.halibut;
        // Cumin becomes pearl ^ (crow | gull), with pearl still (gull ^ cedar) ^ holly from the
        // first block. Caraway is then folded onto that cumin under pine, so in lanes where pine
        // is 0 caraway equals cumin.
        state.cumin = state.crow | state.gull;
        state.cumin = state.pearl ^ state.cumin;
        state.caraway = state.crow & ~state.pearl;
        state.caraway = state.azalea ^ state.caraway;
        state.caraway = state.pine & state.caraway;
        state.caraway = state.cumin ^ state.caraway;
        state.dill = state.dill & ~state.crow;
        state.dill = state.roach ^ state.dill;
        state.anise = state.crow & ~state.anise;
        state.anise = state.gull ^ state.anise;
        state.fennel = state.anise ^ state.fennel;
        state.fennel = state.jet & ~state.fennel;
        state.fennel = state.caraway ^ state.fennel;
        // Fennel takes one more XOR, with curlew, and is not written again in this method, so the
        // fennel/yukon and seine splits further down read this value.
        state.fennel = state.fennel ^ state.curlew;
        state.poppy = state.crow & ~state.poppy;
        state.poppy = state.pearl ^ state.poppy;
        state.eagle = state.poppy ^ state.eagle;
        state.tiber = state.tiber & state.crow;
        state.tiber = state.poplar ^ state.tiber;
        state.halibut = state.tiber ^ state.halibut;
        state.halibut = state.jet & ~state.halibut;
        state.halibut = state.clove ^ state.halibut;
        // Nile absorbs halibut, built as clove ^ (jet & ~(tiber ^ halibut)).
        state.nile = state.halibut ^ state.nile;
        state.cinnamon = state.cinnamon & state.crow;
        state.cinnamon = state.basil ^ state.cinnamon;
        state.cinnamon = state.pine & ~state.cinnamon;
        state.cinnamon = state.dill ^ state.cinnamon;
        // Cinnamon is cleared where jet is 0 before eagle is XORed in, so in those lanes mink
        // changes by eagle alone. This is mink's only update, so every later mink read sees the
        // new value.
        state.cinnamon &= state.jet;
        state.cinnamon = state.eagle ^ state.cinnamon;
        state.mink = state.cinnamon ^ state.mink;
        state.pyrite = state.hemlock & ~state.pyrite;
        state.pyrite = state.kite ^ state.pyrite;
        state.pyrite &= ~state.catfish;
        state.kite = state.hemlock & ~state.birch;
        state.kite = state.haddock ^ state.kite;
        state.kite &= state.crane;
        state.kite = state.carp ^ state.kite;
        state.carp = state.hemlock & ~state.fern;
        state.carp = state.moose ^ state.carp;
        state.beaver = state.carp ^ state.beaver;
        state.freesia = state.beaver ^ state.freesia;
        state.dove = state.freesia ^ state.dove;
        // Bass absorbs dove, its only update in this method. The amazon mask near the start used
        // the entry bass, while the ibex-based block below reads this new value.
        state.bass = state.dove ^ state.bass;
        state.moose = state.hemlock & state.moose;
        state.moose = state.birch ^ state.moose;
        state.moose |= state.crane;
        state.moose = state.elbe ^ state.moose;
        state.moose &= ~state.agate;
        state.moose = state.kite ^ state.moose;
        state.marble = state.moose ^ state.marble;
        state.lynx = state.marble ^ state.lynx;
        state.marble = state.lynx | state.cypress;
        state.moose = state.aster & ~state.lynx;
        state.jay = state.hemlock & ~state.jay;
        state.jay = state.panda ^ state.jay;
        state.anchovy = state.jay ^ state.anchovy;
        state.anchovy |= state.agate;
        state.anchovy = state.ferret ^ state.anchovy;
        state.balsa = state.anchovy ^ state.balsa;
        // Finch absorbs balsa and then, with jordan, hazel, flounder, cedar and shannon, yields a
        // wide fan of two- and three-input combinations. Several coincide. Haddock = (finch |
        // cedar) & ~cedar is finch & ~cedar. Basil = cedar & ~(finch & cedar) is cedar & ~finch,
        // the same value as panda.
        state.finch = state.balsa ^ state.finch;
        state.balsa = state.finch & ~state.jordan;
        state.anchovy = state.finch & state.jordan;
        state.anchovy = state.hazel ^ state.anchovy;
        state.ferret = state.finch & state.flounder;
        state.jay = state.finch & state.jordan;
        state.jay = state.herring ^ state.jay;
        state.panda = state.cedar & ~state.finch;
        state.kite = state.finch & ~state.shannon;
        state.elbe = state.finch & state.azurite;
        state.elbe = state.flounder ^ state.elbe;
        state.dove = state.finch & ~state.jordan;
        state.dove = state.flounder ^ state.dove;
        state.freesia = state.finch & ~state.hazel;
        state.freesia = state.herring ^ state.freesia;
        state.beaver = state.bunting ^ state.finch;
        state.carp = state.finch | state.cedar;
        state.haddock = state.carp & ~state.cedar;
        state.cinnamon = state.shannon | state.carp;
        state.eagle = state.carp & ~state.shannon;
        state.dill = state.finch & state.cedar;
        state.basil = state.cedar & ~state.dill;
        // Halibut and clove split basil on shannon: halibut keeps basil only where shannon is 0,
        // and clove is 1 wherever either shannon or basil is 1.
        state.halibut = state.basil & ~state.shannon;
        state.clove = state.shannon | state.basil;
        state.tiber = state.herring ^ state.finch;
        state.poplar = state.finch & state.jordan;
        state.poppy = state.finch ^ state.cedar;
        state.pearl = state.finch & ~state.flounder;
        state.pearl = state.jordan ^ state.pearl;
        state.bunting = state.finch & ~state.bunting;
        state.bunting = state.hazel ^ state.bunting;
        state.caraway = state.finch & state.azurite;
        state.caraway = state.jordan ^ state.caraway;
        // Anise ends as finch & ~cedar & ~shannon, so it is 1 only in lanes where finch is set and
        // both cedar and shannon are clear.
        state.anise = state.finch & ~state.cedar;
        state.anise = state.anise & ~state.shannon;
        state.roach = state.finch & state.foxglove;
        state.roach = state.flounder ^ state.roach;
        state.cumin = state.finch & state.jordan;
        state.cumin = state.flounder ^ state.cumin;
        // Flounder is overwritten only after every finch combination that reads it, so its new
        // hemlock & ~birch value reaches just pyrite and, through it, thames and beech.
        state.flounder = state.hemlock & ~state.birch;
        state.flounder = state.gazelle ^ state.flounder;
        state.pyrite = state.flounder ^ state.pyrite;
        state.thames = state.pyrite ^ state.thames;
        // Beech absorbs thames and becomes the main selector up to yukon. Condor appears only as a
        // mask, with AND NOT forcing 0 and OR forcing 1, and is never written here. Oak gates
        // azurite, jay and herring through oak & ~x.
        state.beech = state.thames ^ state.beech;
        state.thames = state.beech & ~state.jordan;
        state.thames = state.anchovy ^ state.thames;
        state.caraway = state.caraway & ~state.beech;
        state.caraway = state.tiber ^ state.caraway;
        state.tiber = state.ferret & ~state.beech;
        state.tiber = state.hazel ^ state.tiber;
        state.tiber &= ~state.condor;
        state.roach = state.roach & ~state.beech;
        state.roach = state.poplar ^ state.roach;
        state.herring = state.herring | state.beech;
        state.herring = state.jay ^ state.herring;
        state.herring &= ~state.condor;
        state.jay = state.cumin & ~state.beech;
        state.jay = state.azurite ^ state.jay;
        state.jay &= ~state.condor;
        state.azurite = state.foxglove & ~state.beech;
        state.azurite = state.cumin ^ state.azurite;
        state.azurite &= ~state.condor;
        state.azurite = state.roach ^ state.azurite;
        state.azurite = state.oak & ~state.azurite;
        state.roach = state.beech & ~state.jordan;
        state.roach = state.foxglove ^ state.roach;
        state.foxglove = state.elbe & ~state.beech;
        state.foxglove = state.bunting ^ state.foxglove;
        state.jay = state.foxglove ^ state.jay;
        state.jay = state.oak & ~state.jay;
        state.foxglove = state.weser & ~state.beech;
        // Bunting becomes (beech | beaver) & ~condor, using beaver from the finch block, before
        // beaver itself is rewritten from beech a few statements later.
        state.bunting = state.beech | state.beaver;
        state.bunting = state.bunting & ~state.condor;
        state.freesia = state.freesia | state.beech;
        state.freesia = state.dove ^ state.freesia;
        state.freesia = state.condor | state.freesia;
        state.freesia = state.thames ^ state.freesia;
        state.azurite = state.freesia ^ state.azurite;
        // Danube, clover, ganges and yukon each absorb one value from this beech block; clover and
        // ganges are read again later, in the cherry and albatross splits.
        state.danube = state.azurite ^ state.danube;
        state.azurite = state.beech & state.balsa;
        state.azurite = state.azurite & ~state.condor;
        state.azurite = state.roach ^ state.azurite;
        state.azurite = state.oak & ~state.azurite;
        state.roach = state.pearl & ~state.beech;
        state.roach = state.anchovy ^ state.roach;
        state.bunting = state.roach ^ state.bunting;
        state.jay = state.bunting ^ state.jay;
        state.clover = state.jay ^ state.clover;
        state.ferret = state.beech & ~state.ferret;
        state.ferret = state.pearl ^ state.ferret;
        state.tiber = state.ferret ^ state.tiber;
        state.beaver = state.beech & ~state.beaver;
        state.beaver = state.anchovy ^ state.beaver;
        state.herring = state.beaver ^ state.herring;
        state.herring = state.oak & ~state.herring;
        state.herring = state.tiber ^ state.herring;
        state.ganges = state.herring ^ state.ganges;
        state.balsa = state.beech & state.balsa;
        state.balsa = state.elbe ^ state.balsa;
        state.balsa = state.condor | state.balsa;
        state.balsa = state.caraway ^ state.balsa;
        state.azurite = state.balsa ^ state.azurite;
        state.yukon = state.azurite ^ state.yukon;
        // Fennel and yukon are split into bit-pair cases. Elbe = (fennel & ~yukon) | yukon equals
        // fennel | yukon, the same as azurite. Tiber = yukon & ~(yukon & ~fennel) equals yukon &
        // fennel, the same as beaver. With fennel=1 and yukon=0, azurite, balsa and caraway are 1,
        // while herring and tiber are 0.
        state.azurite = state.fennel | state.yukon;
        state.balsa = state.fennel ^ state.yukon;
        state.caraway = state.fennel & ~state.yukon;
        state.elbe = state.caraway | state.yukon;
        state.herring = state.yukon & ~state.fennel;
        state.tiber = state.yukon & ~state.herring;
        state.beaver = state.yukon & state.fennel;
        // Osprey absorbs the current amazon, and gopher becomes opal ^ (ibex & ~(osprey ^
        // gopher)). Badger absorbs gopher and maple absorbs the new badger. Maple, catfish, marmot
        // and curlew then drive the combinations that follow.
        state.osprey = state.amazon ^ state.osprey;
        state.gopher = state.osprey ^ state.gopher;
        state.gopher = state.ibex & ~state.gopher;
        state.gopher = state.opal ^ state.gopher;
        state.badger = state.gopher ^ state.badger;
        state.maple = state.badger ^ state.maple;
        // Gopher and badger both end as maple & ~catfish & ~marmot; gopher is later XORed with a
        // different badger value, so the two copies diverge.
        state.badger = state.maple & ~state.catfish;
        state.gopher = state.badger & ~state.marmot;
        state.badger &= ~state.marmot;
        state.opal = state.catfish | state.maple;
        // The pair reduces to marmot & ~opal, because opal ^ (marmot | opal) keeps just the lanes
        // where marmot is 1 and opal is 0. Diamond absorbs it, and fir then forces bits to 1.
        state.osprey = state.marmot | state.opal;
        state.osprey = state.opal ^ state.osprey;
        state.diamond = state.osprey ^ state.diamond;
        state.diamond |= state.fir;
        state.osprey = state.opal & ~state.catfish;
        state.osprey |= state.marmot;
        state.badger = state.opal ^ state.badger;
        state.badger = state.curlew & ~state.badger;
        state.badger = state.catfish ^ state.badger;
        state.dahlia = state.badger ^ state.dahlia;
        state.dahlia |= state.cougar;
        state.badger = state.catfish & ~state.maple;
        state.sapphire = state.badger ^ state.sapphire;
        state.sapphire &= state.curlew;
        state.diamond = state.sapphire ^ state.diamond;
        state.diamond &= ~state.cougar;
        state.sapphire = state.badger & ~state.marmot;
        state.sapphire &= ~state.curlew;
        state.sapphire |= state.fir;
        state.badger = state.badger & ~state.marmot;
        state.badger = state.opal ^ state.badger;
        state.zircon = state.badger ^ state.zircon;
        state.zircon |= state.fir;
        // Badger is reused as maple ^ catfish. Amazon then becomes opal ^ (marmot | badger), and
        // anchovy keeps curlew only where that amazon is 0.
        state.badger = state.maple ^ state.catfish;
        state.amazon = state.marmot | state.badger;
        state.amazon = state.opal ^ state.amazon;
        state.anchovy = state.curlew & ~state.amazon;
        state.gopher = state.badger ^ state.gopher;
        state.gopher = state.curlew | state.gopher;
        state.ferret = state.maple & state.catfish;
        state.owl = state.ferret ^ state.owl;
        state.owl |= state.fir;
        state.pearl = state.ferret & ~state.marmot;
        state.pearl = state.opal ^ state.pearl;
        state.pearl |= state.fir;
        // The pair gives marmot & ~ferret, with ferret = maple & catfish; daisy absorbs it and fir
        // forces bits to 1.
        state.jay = state.marmot | state.ferret;
        state.jay = state.ferret ^ state.jay;
        state.daisy = state.jay ^ state.daisy;
        state.daisy |= state.fir;
        state.jay = state.ferret & state.curlew;
        state.bunting = state.marmot | state.ferret;
        state.bunting = state.badger ^ state.bunting;
        state.jay = state.bunting ^ state.jay;
        state.sapphire = state.jay ^ state.sapphire;
        state.jay = state.catfish & ~state.ferret;
        state.bunting = state.marmot | state.jay;
        state.bunting = state.curlew & ~state.bunting;
        state.roach = state.marmot | state.jay;
        state.roach = state.opal ^ state.roach;
        state.bunting = state.roach ^ state.bunting;
        state.pearl = state.bunting ^ state.pearl;
        state.pearl &= ~state.cougar;
        state.osprey = state.jay ^ state.osprey;
        // Begonia, owl and dahlia chain into zambezi, which then selects among shannon, jordan,
        // holly, finch, carp, dill and poppy in the next block.
        state.begonia = state.osprey ^ state.begonia;
        state.owl = state.begonia ^ state.owl;
        state.dahlia = state.owl ^ state.dahlia;
        state.zambezi = state.dahlia ^ state.zambezi;
        // Dahlia is reused as haddock ^ zambezi, with haddock from the finch block. Begonia then
        // reduces to jordan & ~(dahlia & ~shannon), since dahlia ^ (dahlia & shannon) is dahlia &
        // ~shannon.
        state.dahlia = state.haddock ^ state.zambezi;
        state.owl = state.shannon | state.dahlia;
        state.begonia = state.dahlia & state.shannon;
        state.begonia = state.dahlia ^ state.begonia;
        state.begonia = state.jordan & ~state.begonia;
        state.dahlia = state.zambezi & ~state.dill;
        state.dahlia = state.carp ^ state.dahlia;
        state.kite = state.dahlia ^ state.kite;
        state.kite = state.jordan & ~state.kite;
        state.jay = state.zambezi & state.poppy;
        state.jay = state.carp ^ state.jay;
        state.jay = state.shannon | state.jay;
        state.bunting = state.zambezi & ~state.carp;
        state.bunting = state.panda ^ state.bunting;
        state.owl = state.bunting ^ state.owl;
        state.owl = state.jordan & ~state.owl;
        state.bunting = state.zambezi & state.finch;
        state.jay = state.bunting ^ state.jay;
        state.owl = state.jay ^ state.owl;
        state.owl &= state.holly;
        state.jay = state.zambezi & ~state.dill;
        state.jay = state.panda ^ state.jay;
        state.anise = state.jay ^ state.anise;
        state.kite = state.anise ^ state.kite;
        state.kite &= state.holly;
        state.anise = state.zambezi & state.finch;
        state.anise = state.cedar ^ state.anise;
        state.halibut = state.anise ^ state.halibut;
        state.halibut = state.jordan & state.halibut;
        state.anise = state.zambezi & ~state.carp;
        state.anise = state.haddock ^ state.anise;
        state.halibut = state.anise ^ state.halibut;
        state.halibut = state.holly & ~state.halibut;
        state.poppy = state.zambezi & ~state.poppy;
        state.poppy = state.dill ^ state.poppy;
        state.eagle = state.poppy ^ state.eagle;
        state.poppy = state.zambezi & state.carp;
        state.poppy = state.basil ^ state.poppy;
        state.clove = state.poppy ^ state.clove;
        state.clove = state.jordan & state.clove;
        // Emerald, coral and halibut form one XOR chain: emerald absorbs poppy, coral absorbs
        // emerald, and halibut absorbs coral and then marmot.
        state.emerald = state.poppy ^ state.emerald;
        state.coral = state.emerald ^ state.coral;
        state.halibut = state.coral ^ state.halibut;
        state.halibut = state.halibut ^ state.marmot;
        state.coral = state.zambezi & state.finch;
        state.coral = state.finch ^ state.coral;
        state.coral &= state.shannon;
        state.coral = state.jordan & ~state.coral;
        state.coral = state.eagle ^ state.coral;
        state.eagle = state.zambezi & ~state.carp;
        state.eagle = state.carp ^ state.eagle;
        state.cinnamon = state.eagle ^ state.cinnamon;
        state.cinnamon = state.jordan & state.cinnamon;
        state.cinnamon = state.holly & ~state.cinnamon;
        state.cinnamon = state.coral ^ state.cinnamon;
        // Cherry absorbs cinnamon, and cherry and clover are then split. Cinnamon, coral and eagle
        // all receive cherry & ~clover. Carp = (clover | cherry) ^ cherry reduces to clover &
        // ~cherry, and emerald takes clover | cherry. With cherry=1 and clover=0, the first three
        // are 1 and carp is 0.
        state.cherry = state.cinnamon ^ state.cherry;
        state.cinnamon = state.cherry & ~state.clover;
        state.coral = state.cherry & ~state.clover;
        state.eagle = state.cherry & ~state.clover;
        state.carp = state.clover | state.cherry;
        state.carp = state.cherry ^ state.carp;
        state.emerald = state.clover | state.cherry;
        state.poppy = state.zambezi & ~state.finch;
        state.poppy = state.haddock ^ state.poppy;
        // Haddock is reused as poppy ^ shannon, where poppy mixed the old haddock with zambezi &
        // ~finch. Clove and then kite absorb it, and kite feeds albatross.
        state.haddock = state.poppy ^ state.shannon;
        state.clove = state.haddock ^ state.clove;
        state.kite = state.clove ^ state.kite;
        // Albatross absorbs kite, and albatross and ganges are then split. Dill = ganges &
        // ~(ganges & ~albatross) equals ganges & albatross, like clove. Jay = ganges | (albatross
        // & ~ganges) equals ganges | albatross, like kite. With ganges=0 and albatross=1: kite 1,
        // clove 0, haddock 1, basil 0, anise 1.
        state.albatross = state.kite ^ state.albatross;
        state.kite = state.ganges | state.albatross;
        state.clove = state.albatross & state.ganges;
        state.haddock = state.albatross ^ state.ganges;
        state.basil = state.ganges & ~state.albatross;
        state.dill = state.ganges & ~state.basil;
        state.anise = state.albatross & ~state.ganges;
        state.jay = state.ganges | state.anise;
        state.poppy = state.shannon | state.poppy;
        state.poppy = state.dahlia ^ state.poppy;
        state.begonia = state.poppy ^ state.begonia;
        state.owl = state.begonia ^ state.owl;
        // Crane absorbs owl, its only update here; all crane masks in the hemlock block ran
        // earlier with the entry value.
        state.crane = state.owl ^ state.crane;
        state.osprey = state.curlew | state.osprey;
        state.osprey = state.amazon ^ state.osprey;
        state.osprey &= ~state.fir;
        state.ferret = state.curlew | state.ferret;
        state.daisy = state.ferret ^ state.daisy;
        state.daisy |= state.cougar;
        state.daisy = state.sapphire ^ state.daisy;
        // Ibex absorbs daisy, and with dace, oder, daffodil and larch it selects the next block.
        // Daisy becomes ibex & ~dace. Curlew and amazon both become daisy & ~daffodil before
        // amazon takes further XORs.
        state.ibex = state.daisy ^ state.ibex;
        state.daisy = state.ibex & ~state.dace;
        state.sapphire = state.daisy & ~state.oder;
        state.sapphire = state.ibex ^ state.sapphire;
        state.ferret = state.daffodil | state.sapphire;
        state.ferret = state.ibex ^ state.ferret;
        state.ferret |= state.larch;
        state.curlew = state.daisy & ~state.daffodil;
        state.amazon = state.daisy & ~state.daffodil;
        state.camellia = state.ibex & ~state.camellia;
        state.camellia = state.congo ^ state.camellia;
        state.congo = state.bass & state.camellia;
        state.owl = state.ibex | state.kestrel;
        state.owl &= ~state.bass;
        state.owl = state.camellia ^ state.owl;
        state.camellia = state.dace & ~state.ibex;
        state.begonia = state.camellia & ~state.oder;
        state.poppy = state.begonia & ~state.daffodil;
        state.begonia = state.daffodil | state.begonia;
        state.bream = state.ibex | state.bream;
        state.bream = state.heron ^ state.bream;
        state.congo = state.bream ^ state.congo;
        // Bream is dace | ibex. Bunting, roach and thames each start from bream & ~oder. Opal =
        // bream & ~ibex reduces to dace & ~ibex, the value camellia already holds.
        state.bream = state.dace | state.ibex;
        state.dahlia = state.oder | state.bream;
        state.panda = state.daffodil | state.bream;
        state.panda = state.bream ^ state.panda;
        state.bunting = state.bream & ~state.oder;
        state.bunting = state.dace ^ state.bunting;
        state.amazon = state.bunting ^ state.amazon;
        state.amazon |= state.larch;
        state.bunting = state.bream & ~state.oder;
        state.roach = state.bream & ~state.oder;
        state.opal = state.bream & ~state.ibex;
        state.freesia = state.oder | state.opal;
        state.freesia = state.daisy ^ state.freesia;
        state.thames = state.bream & ~state.oder;
        state.thames = state.daffodil | state.thames;
        state.iris = state.ibex & state.iris;
        state.iris = state.bass & ~state.iris;
        // Dove is dace & ibex, so pyrite = ibex & ~dove becomes ibex & ~dace; ibex=1 with dace=1
        // gives dove 1 and pyrite 0.
        state.dove = state.dace & state.ibex;
        state.cumin = state.dove & ~state.oder;
        state.cumin = state.ibex ^ state.cumin;
        state.poplar = state.daffodil | state.cumin;
        state.cumin = state.cumin & state.daffodil;
        state.cumin = state.ibex ^ state.cumin;
        state.cumin = state.larch | state.cumin;
        state.pyrite = state.ibex & ~state.dove;
        state.flounder = state.oder | state.pyrite;
        state.flounder = state.bream ^ state.flounder;
        state.begonia = state.flounder ^ state.begonia;
        state.ferret = state.begonia ^ state.ferret;
        state.roach = state.pyrite ^ state.roach;
        state.parrot = state.roach ^ state.parrot;
        state.parrot &= ~state.larch;
        state.parrot = state.panda ^ state.parrot;
        // Parrot is gated by fox here and later absorbed into seine; the roach XOR just above
        // acted on its older daffodil | dace value.
        state.parrot = state.fox & ~state.parrot;
        state.poppy = state.dove ^ state.poppy;
        state.panda = state.dove & ~state.oder;
        state.panda = state.camellia ^ state.panda;
        state.camellia = state.oder | state.ibex;
        state.camellia = state.bream ^ state.camellia;
        state.camellia = state.daffodil & ~state.camellia;
        state.camellia = state.ibex ^ state.camellia;
        state.camellia &= ~state.larch;
        state.indus = state.indus & ~state.ibex;
        // Pelican's chain uses ibex as the first gate, bass as the second and daffodil as an OR
        // before congo is mixed in; laurel absorbs the result.
        state.pelican = state.ibex & state.pelican;
        state.pelican = state.ruby ^ state.pelican;
        state.pelican = state.bass & state.pelican;
        state.pelican = state.orchid ^ state.pelican;
        state.pelican = state.daffodil | state.pelican;
        state.pelican = state.congo ^ state.pelican;
        // Laurel is updated a second time here, so the laurel reads from here on, for pelican,
        // congo and the final aspen block, see this value rather than the one used in the earlier
        // laurel block.
        state.laurel = state.pelican ^ state.laurel;
        state.pelican = state.laurel & ~state.dill;
        state.pelican = state.albatross ^ state.pelican;
        state.pelican |= state.mink;
        state.congo = state.laurel & ~state.anise;
        // Orchid is dace ^ ibex. Ruby feeds poplar and cumin, while dahlia, thames and amazon
        // chain into parrot, which seine absorbs.
        state.orchid = state.dace ^ state.ibex;
        state.ruby = state.orchid & ~state.oder;
        state.ruby = state.dove ^ state.ruby;
        state.poplar = state.ruby ^ state.poplar;
        state.cumin = state.poplar ^ state.cumin;
        state.dahlia = state.orchid ^ state.dahlia;
        state.thames = state.dahlia ^ state.thames;
        state.amazon = state.thames ^ state.amazon;
        state.parrot = state.amazon ^ state.parrot;
        state.seine = state.parrot ^ state.seine;
        // With fennel and yukon fixed above, seine splits them again. Parrot = fennel ^ (seine &
        // fennel) is fennel & ~seine, poplar = fennel ^ (seine & ~fennel) is fennel | seine, and
        // begonia = balsa ^ (seine & balsa) is balsa & ~seine. With seine=1 and fennel=1, parrot
        // is 0 and poplar is 1.
        state.parrot = state.seine & state.fennel;
        state.parrot = state.fennel ^ state.parrot;
        state.amazon = state.azurite ^ state.seine;
        state.thames = state.seine & state.fennel;
        state.thames = state.yukon ^ state.thames;
        state.dahlia = state.seine & state.herring;
        state.poplar = state.seine & ~state.fennel;
        state.poplar = state.fennel ^ state.poplar;
        state.ruby = state.seine & state.yukon;
        state.ruby = state.herring ^ state.ruby;
        state.dove = state.seine & state.caraway;
        state.dove = state.elbe ^ state.dove;
        state.elbe = state.seine & state.elbe;
        state.elbe = state.beaver ^ state.elbe;
        state.bream = state.seine & ~state.balsa;
        state.bream = state.herring ^ state.bream;
        state.roach = state.seine & ~state.fennel;
        state.roach = state.yukon ^ state.roach;
        state.pyrite = state.seine & ~state.fennel;
        state.pyrite = state.caraway ^ state.pyrite;
        state.begonia = state.seine & state.balsa;
        state.begonia = state.balsa ^ state.begonia;
        state.flounder = state.seine & ~state.azurite;
        state.flounder = state.beaver ^ state.flounder;
        state.beaver = state.seine & state.fennel;
        state.beaver = state.caraway ^ state.beaver;
        // Caraway is rebuilt from orchid, daisy, daffodil, sapphire, larch, poppy, fox and ferret,
        // and bison absorbs it. Curlew is also rebuilt here, takes camellia, and then feeds fir.
        state.caraway = state.orchid & ~state.oder;
        state.caraway = state.daisy ^ state.caraway;
        state.curlew = state.caraway ^ state.curlew;
        state.curlew &= ~state.larch;
        state.curlew = state.fox & ~state.curlew;
        state.caraway = state.daffodil | state.orchid;
        state.caraway = state.sapphire ^ state.caraway;
        state.caraway &= ~state.larch;
        state.caraway = state.poppy ^ state.caraway;
        state.caraway = state.fox & state.caraway;
        state.caraway = state.ferret ^ state.caraway;
        state.bison = state.caraway ^ state.bison;
        state.bunting = state.orchid ^ state.bunting;
        state.bunting = state.daffodil | state.bunting;
        state.bunting = state.freesia ^ state.bunting;
        state.camellia = state.bunting ^ state.camellia;
        state.curlew = state.camellia ^ state.curlew;
        state.fir = state.curlew ^ state.fir;
        // Lily, onyx, koala and lotus each run an ibex/bass gated chain. Lotus folds in owl before
        // hemlock absorbs it, which is hemlock's second and last update in this method.
        state.lily = state.lily & ~state.ibex;
        state.onyx = state.ibex & state.onyx;
        state.onyx = state.bass & state.onyx;
        state.koala = state.ibex & ~state.koala;
        state.koala = state.peony ^ state.koala;
        state.koala = state.bass & state.koala;
        state.koala = state.indus ^ state.koala;
        state.koala = state.daffodil | state.koala;
        state.lotus = state.ibex & state.lotus;
        state.lotus = state.quartz ^ state.lotus;
        state.lotus = state.bass & state.lotus;
        state.lotus = state.lily ^ state.lotus;
        state.lotus = state.daffodil | state.lotus;
        state.lotus = state.owl ^ state.lotus;
        state.hemlock = state.lotus ^ state.hemlock;
        // Lotus is rebuilt from daffodil, ibex, panda, larch, falcon, fox and cumin, and agate
        // absorbs it; the agate masks in the hemlock block all used agate's entry value.
        state.lotus = state.daffodil | state.ibex;
        state.lotus = state.panda ^ state.lotus;
        state.lotus |= state.larch;
        state.lupin = state.ibex & ~state.lupin;
        state.lupin = state.falcon ^ state.lupin;
        state.falcon = state.oder | state.ibex;
        state.falcon = state.daffodil | state.falcon;
        state.falcon = state.opal ^ state.falcon;
        state.lotus = state.falcon ^ state.lotus;
        state.lotus = state.fox & ~state.lotus;
        state.lotus = state.cumin ^ state.lotus;
        state.agate = state.lotus ^ state.agate;
        // Cherry, agate and clover are split. Lotus = agate ^ (clover | cherry | agate) is 0 where
        // agate is 1 and clover | cherry elsewhere. Quartz starts as cherry & ~lily with lily =
        // cherry & ~agate, which equals cherry & agate.
        state.lotus = state.cherry | state.agate;
        state.cumin = state.clover | state.lotus;
        state.lotus = state.clover | state.lotus;
        state.lotus = state.agate ^ state.lotus;
        state.falcon = state.agate ^ state.cherry;
        state.opal = state.clover | state.falcon;
        state.panda = state.falcon & ~state.clover;
        state.owl = state.falcon ^ state.clover;
        state.lily = state.cherry & ~state.agate;
        state.quartz = state.cherry & ~state.lily;
        state.quartz = state.clover | state.quartz;
        state.quartz = state.lily ^ state.quartz;
        state.cinnamon = state.lily ^ state.cinnamon;
        state.panda = state.lily ^ state.panda;
        // Indus is (agate & cherry) ^ clover. Peony is agate & ~cherry, so curlew = cherry | peony
        // equals cherry | agate before clover is cleared and agate is XORed in.
        state.indus = state.agate & state.cherry;
        state.indus = state.indus ^ state.clover;
        state.peony = state.agate & ~state.cherry;
        state.curlew = state.cherry | state.peony;
        state.opal = state.curlew ^ state.opal;
        state.curlew &= ~state.clover;
        state.curlew = state.agate ^ state.curlew;
        state.camellia = state.clover | state.peony;
        state.camellia = state.falcon ^ state.camellia;
        state.falcon = state.peony & ~state.clover;
        state.eagle = state.peony ^ state.eagle;
        state.lilac = state.ibex & ~state.lilac;
        state.lilac = state.aster ^ state.lilac;
        state.lilac = state.bass & ~state.lilac;
        state.lilac = state.lupin ^ state.lilac;
        state.koala = state.lilac ^ state.koala;
        // Alder absorbs koala, its only update here, and from this point selects with gypsum as
        // the second gate. Several chains follow the form alder-op-x, XOR, gypsum & ~x, XOR. The
        // perch update near the start read the entry alder.
        state.alder = state.koala ^ state.alder;
        state.lotus = state.lotus & ~state.alder;
        state.lotus = state.owl ^ state.lotus;
        state.koala = state.carp & state.alder;
        state.koala = state.emerald ^ state.koala;
        state.koala = state.gypsum & ~state.koala;
        state.curlew = state.alder | state.curlew;
        state.coral = state.alder & ~state.coral;
        state.coral = state.opal ^ state.coral;
        state.carp = state.carp & state.alder;
        state.carp = state.cumin ^ state.carp;
        state.koala = state.carp ^ state.koala;
        state.carp = state.lily & ~state.alder;
        state.carp = state.lily ^ state.carp;
        state.carp = state.gypsum & ~state.carp;
        state.carp = state.coral ^ state.carp;
        state.camellia = state.alder & ~state.camellia;
        state.camellia = state.owl ^ state.camellia;
        state.emerald = state.alder & ~state.emerald;
        state.emerald = state.panda ^ state.emerald;
        state.emerald = state.gypsum & ~state.emerald;
        state.emerald = state.curlew ^ state.emerald;
        state.lily = state.alder & ~state.lily;
        state.lily = state.agate ^ state.lily;
        state.lily = state.gypsum & ~state.lily;
        state.lily = state.lotus ^ state.lily;
        state.quartz = state.quartz ^ state.alder;
        state.lotus = state.alder & ~state.indus;
        state.lotus = state.agate ^ state.lotus;
        state.lotus = state.lotus & state.gypsum;
        state.lotus = state.quartz ^ state.lotus;
        state.indus = state.alder | state.indus;
        state.indus = state.owl ^ state.indus;
        state.indus = state.gypsum & ~state.indus;
        state.owl = state.cherry | state.alder;
        state.eagle = state.eagle & state.alder;
        state.eagle = state.cinnamon ^ state.eagle;
        state.eagle = state.gypsum & ~state.eagle;
        state.eagle = state.camellia ^ state.eagle;
        state.camellia = state.alder & ~state.cherry;
        state.falcon = state.falcon & state.alder;
        state.falcon = state.cherry ^ state.falcon;
        state.indus = state.falcon ^ state.indus;
        state.falcon = state.alder & ~state.cherry;
        // Onyx collects magnolia, clears daffodil's lanes, then adds iris and maple. Marmot is
        // rebuilt from maple and badger, and the gopher, osprey and pearl XOR chain ends in hare.
        state.magnolia = state.ibex & state.magnolia;
        state.magnolia = state.eel ^ state.magnolia;
        state.onyx = state.magnolia ^ state.onyx;
        state.onyx = state.onyx & ~state.daffodil;
        state.heron = state.ibex & ~state.heron;
        state.heron = state.heather ^ state.heron;
        state.iris = state.heron ^ state.iris;
        state.onyx = state.iris ^ state.onyx;
        state.onyx = state.onyx ^ state.maple;
        state.marmot = state.maple & ~state.marmot;
        state.marmot = state.badger ^ state.marmot;
        state.gopher = state.marmot ^ state.gopher;
        state.osprey = state.gopher ^ state.osprey;
        state.pearl = state.osprey ^ state.pearl;
        // Hare absorbs pearl, and hare, mekong and dace are then split with gull, jet and fox as
        // gates. The pearl computed a few statements below, dace & ~(mekong | hare), is 1 only
        // where dace is set and both mekong and hare are clear.
        state.hare = state.pearl ^ state.hare;
        state.pearl = state.mekong & ~state.hare;
        state.osprey = state.dace & state.pearl;
        state.gopher = state.hare & state.mekong;
        state.badger = state.dace & state.gopher;
        state.badger = state.pearl ^ state.badger;
        state.badger = state.gull | state.badger;
        state.pearl = state.mekong | state.hare;
        state.pearl = state.dace & ~state.pearl;
        state.pearl &= state.gull;
        state.pearl = state.topaz ^ state.pearl;
        // Topaz is reused as hare & ~mekong, and maple = topaz ^ (dace & topaz) becomes topaz &
        // ~dace, that is hare & ~mekong & ~dace, before gull gates it.
        state.topaz = state.hare & ~state.mekong;
        state.maple = state.dace & state.topaz;
        state.maple = state.topaz ^ state.maple;
        state.maple &= state.gull;
        state.osprey = state.topaz ^ state.osprey;
        state.iris = state.gull | state.osprey;
        state.osprey &= state.gull;
        state.topaz = state.mekong | state.topaz;
        state.heron = state.dace & state.topaz;
        state.heron = state.gopher ^ state.heron;
        state.osprey = state.heron ^ state.osprey;
        state.topaz = state.topaz ^ state.dace;
        state.topaz &= state.gull;
        state.topaz = state.mackerel ^ state.topaz;
        state.topaz = state.jet & ~state.topaz;
        state.mackerel = state.hare & ~state.gull;
        state.mackerel = state.salmon ^ state.mackerel;
        state.mackerel = state.jet & ~state.mackerel;
        state.mackerel = state.osprey ^ state.mackerel;
        state.mackerel &= ~state.fox;
        // Osprey is reused as hare ^ mekong, then pearl = mekong ^ (dace & ~osprey) and heron =
        // hare ^ (dace & ~osprey). With hare=0, mekong=1 and dace=1, osprey is 1, both AND terms
        // are 0, pearl is 1 and heron is 0.
        state.osprey = state.hare ^ state.mekong;
        state.minnow = state.osprey ^ state.minnow;
        state.minnow &= state.jet;
        state.minnow = state.pearl ^ state.minnow;
        state.pearl = state.dace & ~state.osprey;
        state.pearl = state.mekong ^ state.pearl;
        state.salmon = state.gull | state.pearl;
        state.pearl = state.gull | state.pearl;
        state.heron = state.dace & ~state.osprey;
        state.heron = state.hare ^ state.heron;
        state.pearl = state.heron ^ state.pearl;
        state.pearl = state.jet & ~state.pearl;
        state.pearl = state.iris ^ state.pearl;
        state.pearl &= ~state.fox;
        state.iris = state.dace & ~state.osprey;
        state.iris = state.gull | state.iris;
        state.gopher = state.dace & ~state.hare;
        state.gopher = state.osprey ^ state.gopher;
        state.gopher = state.gopher ^ state.gull;
        state.grayling = state.hare ^ state.grayling;
        state.badger = state.grayling ^ state.badger;
        state.volga = state.badger ^ state.volga;
        state.pearl = state.volga ^ state.pearl;
        // Birch absorbs pearl, and thames is then cleared where birch is 1. Juniper absorbs the
        // mackerel chain and, with alder and cherry, drives the splits that follow.
        state.birch = state.pearl ^ state.birch;
        state.thames = state.thames & ~state.birch;
        state.pearl = state.jet & state.grayling;
        state.pearl = state.gopher ^ state.pearl;
        state.mackerel = state.pearl ^ state.mackerel;
        state.juniper = state.mackerel ^ state.juniper;
        state.mackerel = state.juniper ^ state.alder;
        state.pearl = state.cherry | state.juniper;
        state.pearl = state.mackerel ^ state.pearl;
        // Gopher is juniper & ~alder. Volga and badger both take gopher & ~cherry, that is juniper
        // & ~alder & ~cherry, and badger then absorbs curlew.
        state.gopher = state.juniper & ~state.alder;
        state.volga = state.gopher & ~state.cherry;
        state.badger = state.gopher & ~state.cherry;
        state.heather = state.alder | state.gopher;
        state.magnolia = state.heather & ~state.cherry;
        state.eel = state.heather & ~state.cherry;
        state.eel = state.alder ^ state.eel;
        state.falcon = state.gopher ^ state.falcon;
        state.cinnamon = state.gopher & ~state.cherry;
        state.cinnamon = state.alder ^ state.cinnamon;
        state.quartz = state.juniper | state.alder;
        state.owl = state.quartz ^ state.owl;
        state.quartz = state.juniper & ~state.cherry;
        // Curlew is alder & ~juniper, so panda = alder & ~curlew reduces to alder & juniper.
        // Further on, opal = juniper ^ (juniper & ~cherry) reduces to juniper & cherry.
        state.curlew = state.alder & ~state.juniper;
        state.badger = state.curlew ^ state.badger;
        state.panda = state.alder & ~state.curlew;
        state.magnolia = state.panda ^ state.magnolia;
        state.coral = state.cherry | state.panda;
        state.coral = state.curlew ^ state.coral;
        state.cumin = state.curlew & ~state.cherry;
        state.cumin = state.heather ^ state.cumin;
        state.heather = state.curlew ^ state.cherry;
        state.opal = state.juniper & ~state.cherry;
        state.opal = state.juniper ^ state.opal;
        state.lilac = state.juniper & state.alder;
        state.lilac &= ~state.cherry;
        state.lilac = state.panda ^ state.lilac;
        state.salmon = state.grayling ^ state.salmon;
        state.salmon = state.jet & state.salmon;
        state.iris = state.grayling ^ state.iris;
        state.salmon = state.iris ^ state.salmon;
        state.salmon |= state.fox;
        state.salmon = state.minnow ^ state.salmon;
        // Rhine absorbs salmon. Salmon is then reused for (dace & hare) ^ osprey, and topaz
        // absorbs (gull & salmon) ^ grayling before the last salmon chain.
        state.rhine = state.salmon ^ state.rhine;
        state.salmon = state.dace & state.hare;
        state.salmon = state.osprey ^ state.salmon;
        state.osprey = state.gull & state.salmon;
        state.osprey = state.grayling ^ state.osprey;
        state.topaz ^= state.osprey;
        state.salmon = state.gull & ~state.salmon;
        state.salmon = state.heron ^ state.salmon;
        state.salmon = state.jet & state.salmon;
        state.salmon = state.maple ^ state.salmon;
        state.salmon |= state.fox;
        state.salmon = state.topaz ^ state.salmon;
        // Aspen absorbs salmon, its only update here; the earlier laurel block gated with the
        // entry aspen. The remaining statements split aspen against ganges, anise, haddock, basil,
        // albatross and dill under the second laurel value.
        state.aspen ^= state.salmon;
        // The pair reduces to ganges & ~aspen, so salmon becomes laurel & ~(ganges & ~aspen); with
        // laurel=1, ganges=1 and aspen=0, the inner value is 1 and salmon is 0.
        state.salmon = state.aspen & state.ganges;
        state.salmon = state.ganges ^ state.salmon;
        state.salmon = state.laurel & ~state.salmon;
        state.topaz = state.aspen & state.anise;
        state.topaz = state.ganges ^ state.topaz;
        // Maple and topaz both end as laurel & ~(ganges ^ (aspen & anise)). Topaz reads itself in
        // its own update, so maple must be computed first.
        state.maple = state.laurel & ~state.topaz;
        state.topaz = state.laurel & ~state.topaz;
        state.heron = state.ganges ^ state.aspen;
        state.heron = state.laurel & ~state.heron;
        // Osprey reduces to haddock & ~aspen, and panda further down to basil & ~aspen, both
        // through the x ^ (aspen & x) pattern.
        state.osprey = state.aspen & state.haddock;
        state.osprey = state.haddock ^ state.osprey;
        state.grayling = state.laurel & ~state.aspen;
        state.minnow = state.aspen & state.ganges;
        state.minnow = state.dill ^ state.minnow;
        state.minnow = state.laurel & ~state.minnow;
        state.iris = state.aspen & ~state.anise;
        state.iris = state.basil ^ state.iris;
        state.grayling = state.iris ^ state.grayling;
        state.salmon = state.iris ^ state.salmon;
        // Mink, updated in the crow block, now masks the last values: salmon, heron and lupin lose
        // bits where mink is 1, and kite gains them.
        state.salmon &= ~state.mink;
        state.iris = state.aspen & ~state.ganges;
        state.iris = state.basil ^ state.iris;
        state.iris = state.laurel & state.iris;
        state.panda = state.aspen & state.basil;
        state.panda = state.basil ^ state.panda;
        state.lupin = state.aspen & ~state.basil;
        state.lupin = state.albatross ^ state.lupin;
        state.heron = state.lupin ^ state.heron;
        state.heron &= ~state.mink;
        // Kite is aspen & ~kite, then cleared where laurel is 1, then set where mink is 1, then
        // XORed with grayling. With laurel=1 and mink=0 the kite term is 0, so kite equals
        // grayling.
        state.kite = state.aspen & ~state.kite;
        state.kite &= ~state.laurel;
        state.kite |= state.mink;
        state.kite = state.grayling ^ state.kite;
        state.grayling = state.aspen & state.albatross;
        state.grayling = state.dill ^ state.grayling;
        state.grayling = state.laurel & ~state.grayling;
        state.lupin = state.aspen & state.ganges;
        state.lupin = state.laurel & ~state.lupin;
        state.lupin = state.osprey ^ state.lupin;
        state.lupin &= ~state.mink;
        // Peony is ganges ^ (aspen & ~basil). Congo absorbs it, and as the final step pelican
        // absorbs that congo, so pelican ends as its earlier chain value XOR the last congo.
        state.peony = state.aspen & ~state.basil;
        state.peony = state.ganges ^ state.peony;
        state.congo = state.peony ^ state.congo;
        state.pelican = state.congo ^ state.pelican;
    }
}
