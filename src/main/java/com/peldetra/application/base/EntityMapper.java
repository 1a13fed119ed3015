/*
 * Converts between the flow-grid Block model and the server's work entities in both directions.
 * toBlocks and toBlock turn a fetched work into blocks, with the cover first at index 0 and shots
 * after it. toPublishContent turns such a list back into a publish request holding a picture
 * story, presentation slides and content sections, filled through the private toShot, toSlide and
 * toContentSection helpers. toVision and toPicAreaInShot carry a crop area's percent corners
 * between the two models' location types. toUser maps user info to a User, and both list methods
 * treat position 0 as the cover.
 */
package com.peldetra.application.base;

import com.peldetra.application.Data.Entity.RequestBody.PublishContent;
import com.peldetra.application.Data.Entity.ResponseBody.WXUserInfoResponse;
import com.peldetra.application.Data.Entity.ResponseBody.WorkDetailResponse;
import com.peldetra.application.Data.Entity.User;
import com.peldetra.application.Data.Entity.Works.ContentSection;
import com.peldetra.application.Data.Entity.Works.Cover;
import com.peldetra.application.Data.Entity.Works.GetCover;
import com.peldetra.application.Data.Entity.Works.GetShot;
import com.peldetra.application.Data.Entity.Works.GridContent;
import com.peldetra.application.Data.Entity.Works.Layout;
import com.peldetra.application.Data.Entity.Works.Location;
import com.peldetra.application.Data.Entity.Works.PicAreaInShot;
import com.peldetra.application.Data.Entity.Works.PictureStory;
import com.peldetra.application.Data.Entity.Works.Presentation;
import com.peldetra.application.Data.Entity.Works.Shot;
import com.peldetra.application.Data.Entity.Works.Size;
import com.peldetra.application.Data.Entity.Works.Slide;
import com.peldetra.application.Data.Entity.Works.Story;
import com.peldetra.application.Data.Entity.Works.WorkProfile;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.BlockContent;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.BlockContent.ContentType;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.BlockContent.PathType;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Loc;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Vision;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class EntityMapper {


    /**
     * Expects a non-empty list whose first block is the cover and whose block ids and indexes are
     * already set, since each is copied into the shot, slide and section arrays. For four blocks
     * the result has one cover, three shots, four slides and four content sections.
     */
    public static PublishContent toPublishContent(List<Block> blocks) {

        // A null list gives null rather than an empty request.
        if ( blocks == null) return null;

        // 第一个 Block属于 cover, 从第二个主张开始属于 shots
        // contentSections属性中做统一处理，包含 cover, shot
        PublishContent publishContent = new PublishContent();

        // Picture Story
        PictureStory pictureStory = new PictureStory();

        // get cover block
        Block blockCover = blocks.get(0);
        // get shots block
        List<Block> blockShots = null;
        // With a single block, blockShots stays null and the picture story gets no shots array at
        // all, not an empty one.
        if (blocks.size() > 1) {
            // subList is a view of blocks, read only while the shots array is built below.
            blockShots = blocks.subList(1, blocks.size());
        }

        // layout
        Layout layout = new Layout();
        // The grid is six columns wide, matching the six-by-six cover block that toBlocks builds.
        layout.setCols(6);
        pictureStory.setLayout(layout);

        // cover
        if (blockCover != null) {
            // The cover's content must be non-null, and so must its vision, because
            // toPicAreaInShot dereferences both of its locations.
            BlockContent coverContent = blockCover.getBlockContent();

            // title 轻标题 和 重标题
            publishContent.setTitle(coverContent.getTitle());
            publishContent.setSubtitle(coverContent.getSubtitle());

            // cover
            Cover cover = new Cover();
            // Cover, shot, slide and section entries are linked by the block id, so the same id
            // appears in each of them.
            cover.setSectionId(blockCover.getId());
            cover.setPicArea(toPicAreaInShot(coverContent.getVision()));
            pictureStory.setCover(cover);
        }

        // shots
        if ( blockShots != null) {
            // Shot i comes from block i + 1, so shots[0] is the second block; its order is that
            // block's own index, not i.
            Shot[] shots = new Shot[blockShots.size()];
            for (int i = 0; i < blockShots.size(); i++) {
                shots[i] = toShot(blockShots.get(i));
            }
            pictureStory.setShots(shots);
        }


        // presentation
        Presentation presentation = new Presentation();
        // Slides and sections cover every block, the cover included, so their arrays are one
        // longer than the shots array.
        Slide[] slides = new Slide[blocks.size()];

        for (int i = 0; i < blocks.size(); i++) {
            slides[i] = toSlide(blocks.get(i));
        }
        presentation.setSlides(slides);

        // content section
        ContentSection[] contentSections = new ContentSection[blocks.size()];
        for (int i = 0; i < blocks.size(); i++) {
            contentSections[i] = toContentSection(blocks.get(i));
        }

        publishContent.setPictureStory(pictureStory);
        publishContent.setPresentation(presentation);
        publishContent.setContentSections(contentSections);

        return publishContent;
    }

    /**
     * Only sex codes 2 and 1 set a gender; any other value, such as 0, leaves the User's gender
     * unset. responseObj must be non-null.
     */
    public static User toUser(WXUserInfoResponse responseObj) {
        User user = new User();
        user.setNickname(responseObj.getNickname());
        if (responseObj.getSex() == 2) {
            user.setGender("female");
        } else if (responseObj.getSex() == 1) {
            user.setGender("male");
        }
        return user;
    }


    /**
     * Copies percent coordinates; vision and both locations must be non-null.
     */
    public static PicAreaInShot toPicAreaInShot(Vision vision){
        // Fresh Location objects are built because PicAreaInShot uses a different location type
        // from the Vision's Loc; only the x and y percents carry over.
        PicAreaInShot areaInShot = new PicAreaInShot();
        Location startLoc = new Location();
        Location endLoc = new Location();
        startLoc.setXPct(vision.getStartLoc().getXPct());
        startLoc.setYPct(vision.getStartLoc().getYPct());

        endLoc.setXPct(vision.getEndLoc().getXPct());
        endLoc.setYPct(vision.getEndLoc().getYPct());

        areaInShot.setStartLoc(startLoc);
        areaInShot.setEndLoc(endLoc);
        return areaInShot;
    }

    /**
     * Reads the block's fields directly: id becomes the section id, index the order, and rowspan
     * and colspan the size. The block's content and its vision must be non-null.
     */
    private static Shot toShot(Block block) {
        Shot shot = new Shot();
        shot.setSectionId(block.id);
        shot.setOrder(block.index);

        Size size = new Size();
        size.setRowSpan(block.rowspan);
        size.setColSpan(block.colspan);
        shot.setSize(size);

        shot.setPicAreaInShot(toPicAreaInShot(block.blockContent.getVision()));

        return shot;
    }

    /**
     * Builds one block from a profile's cover only, using Block's no-argument constructor and
     * setting no index or vision, unlike the cover block in toBlocks. A null cover type throws
     * NullPointerException from the string switch, and an unknown type gives empty content.
     */
    public static Block toBlock(WorkProfile workProfile) {
        Block block = new Block();
        GridContent gridContent = workProfile.getCover().getContent();
        BlockContent blockContent;
        String path = null;
        String bfUrl = null;
        String cfUrl = null;
        String ofUrl = null;
        switch (gridContent.getType()) {

            // For an image, the body file URL fills all three content slots; with no body file,
            // all three stay null.
            case "image":
                if (gridContent.getBodyFile() != null) {
                    path = gridContent.getBodyFile().getUrl();
                    bfUrl = gridContent.getBodyFile().getUrl();
                    cfUrl = gridContent.getBodyFile().getUrl();
                }

                blockContent = BlockContent.assemble().asPic().needParsePicArea()
                                                .setContent(path, bfUrl, cfUrl, PathType.URL_PATH)
                                                .setTitle(workProfile.getTitle())
                                                .setSubtitle(workProfile.getSubtitle())
                                                .build();
                break;

            // For a video, the slots are the body URL, the cover-file URL and the opening URL, and
            // the opening falls back to the body URL. Example: body b, cover c and no opening file
            // give (b, c, b).
            case "video":
                if (gridContent.getBodyFile() != null) {
                    path = gridContent.getBodyFile().getUrl();
                }

                if (gridContent.getCoverFile() != null) {
                    cfUrl = gridContent.getCoverFile().getUrl();
                }

                if (gridContent.getOpeningFile() != null) {
                    ofUrl = gridContent.getOpeningFile().getUrl();
                } else {
                    ofUrl = path;
                }

                blockContent = BlockContent.assemble().asVideo().needParsePicArea()
                        .setContent(path, cfUrl, ofUrl, PathType.URL_PATH)
                        .setTitle(workProfile.getTitle())
                        .setSubtitle(workProfile.getSubtitle())
                        .build();
                break;

            // Any other type yields content built without calling any setter.
            default:
                blockContent = BlockContent.assemble().build();
                break;
        }
        block.setBlockContent(blockContent);

        return block;
    }

    /**
     * Null maps to null, so a missing crop area stays missing; otherwise both locations must be
     * non-null.
     */
    public static Vision toVision(PicAreaInShot picAreaInShot) {
        if (picAreaInShot == null) return null;

        Vision vision = new Vision();
        Loc startLoc = new Loc();
        Loc endLoc = new Loc();

        startLoc.setXPct(picAreaInShot.getStartLoc().getXPct());
        startLoc.setYPct(picAreaInShot.getStartLoc().getYPct());

        endLoc.setXPct(picAreaInShot.getEndLoc().getXPct());
        endLoc.setYPct(picAreaInShot.getEndLoc().getYPct());

        vision.setStartLoc(startLoc);
        vision.setEndLoc(endLoc);

        return vision;
    }


    /**
     * Returns the cover block first, then one block for each distinct shot order in ascending
     * order, indexed 1, 2, 3 and so on. The story, its cover and its shots list must be non-null.
     */
    public static ArrayList<Block> toBlocks(WorkDetailResponse workObj) {
        if (workObj == null) return null;

        ArrayList<Block> blocks = new ArrayList<>();
        String path = null;
        String bfUrl = null;
        String cfUrl = null;
        String ofUrl = null;

        // get cover
        Story story = workObj.getStory();
        GetCover getCover = story.getCover();
        GridContent coverContent = getCover.getContent();

        // The cover always spans six rows by six columns, whatever the server sent, and gets index
        // 0.
        Block blockCover = new Block(6, 6);
        BlockContent coverBlockContent;
        switch (coverContent.getType()) {

            case "image":
                if (coverContent.getBodyFile() != null) {
                    path = coverContent.getBodyFile().getUrl();
                    bfUrl = coverContent.getBodyFile().getUrl();
                    cfUrl = coverContent.getBodyFile().getUrl();
                }
                // Unlike in toBlock, the cover's vision comes from the server's pic area, and it
                // is null when none was sent.
                coverBlockContent = BlockContent.assemble().asPic()
                        .setContent(path, bfUrl, cfUrl, PathType.URL_PATH)
                        .setTitle(workObj.getTitle())
                        .setSubtitle(workObj.getSubtitle())
                        .setVision(toVision(getCover.getPicArea()))
                        .needParsePicArea()
                        .build();
                break;

            case "video":
                if (coverContent.getBodyFile() != null) {
                    path = coverContent.getBodyFile().getUrl();
                }

                if (coverContent.getCoverFile() != null) {
                    cfUrl = coverContent.getCoverFile().getUrl();
                }

                if (coverContent.getOpeningFile() != null) {
                    ofUrl = coverContent.getOpeningFile().getUrl();
                } else {
                    ofUrl = path;
                }

                coverBlockContent = BlockContent.assemble().asVideo()
                        .setContent(path, cfUrl, ofUrl, PathType.URL_PATH)
                        .setTitle(workObj.getTitle())
                        .setSubtitle(workObj.getSubtitle())
                        .setVision(toVision(getCover.getPicArea()))
                        .needParsePicArea()
                        .build();
                break;

            default:
                coverBlockContent = BlockContent.assemble().build();
                break;
        }

        blockCover.setBlockContent(coverBlockContent);
        blockCover.setIndex(0);
        blocks.add(blockCover);

        // get shots
        Map<Integer, GetShot> shotsMap = new TreeMap<>();
        for (GetShot shot : story.getShots()) {
            shotsMap.put(shot.getOrder(), shot);
        }

        // Indexes are renumbered densely from 1, so gaps in server orders close up: orders 3, 1
        // and 7 become indexes 2, 1 and 3 respectively.
        int shotIndex = 1;
        for(GetShot getShot : shotsMap.values()) {

            // each shot starts without urls from the previous block
            path = null;
            bfUrl = null;
            cfUrl = null;
            ofUrl = null;

            GridContent shotContent = getShot.getContent();
            // Shot spans come from the server's size object, which must be non-null.
            Block blockShot = new Block(getShot.getSize().getRowSpan(), getShot.getSize().getColSpan());
            BlockContent shotBlockContent;

            switch (shotContent.getType()) {
                // Text shots repeat the text in all three slots, so toContentSection finds it
                // again when it reads the brief during publishing.
                case "text":
                    String content = null;
                    String brief = null;
                    String opening = null;
                    if(shotContent.getText() != null) {
                        content = shotContent.getText();
                        brief = shotContent.getText();
                        opening = shotContent.getText();
                    }
                    shotBlockContent = BlockContent.assemble().asText()
                                                .setContent(content, brief, opening)
                                                .build();
                    break;

                case "image":
                    if (shotContent.getBodyFile() != null) {
                        path = shotContent.getBodyFile().getUrl();
                        bfUrl = shotContent.getBodyFile().getUrl();
                        cfUrl = shotContent.getBodyFile().getUrl();
                    }
                    // Shots take no title or subtitle; only the cover carries the work's titles.
                    shotBlockContent = BlockContent.assemble().asPic()
                                                .setContent(path, bfUrl, cfUrl, PathType.URL_PATH)
                                                .setVision(toVision(getShot.getPicAreaInShot()))
                                                .needParsePicArea()
                                                .build();
                    break;

                case "video":
                    if (shotContent.getBodyFile() != null) {
                        path = shotContent.getBodyFile().getUrl();
                    }

                    if (shotContent.getCoverFile() != null) {
                        cfUrl = shotContent.getCoverFile().getUrl();
                    }

                    if (shotContent.getOpeningFile() != null) {
                        ofUrl = shotContent.getOpeningFile().getUrl();
                    } else {
                        ofUrl = path;
                    }

                    shotBlockContent = BlockContent.assemble().asVideo()
                                                .setContent(path, cfUrl, ofUrl, PathType.URL_PATH)
                                                .setVision(toVision(getShot.getPicAreaInShot()))
                                                .needParsePicArea()
                                                .build();
                    break;

                default:
                    shotBlockContent = BlockContent.assemble().build();
                    break;
            }

            blockShot.setIndex(shotIndex);
            blockShot.setBlockContent(shotBlockContent);
            blocks.add(blockShot);
            shotIndex++;
        }

        return blocks;
    }

    /**
     * Makes one slide per block, ordered by the block's index, so the cover's slide has order 0
     * when the blocks came from toBlocks.
     */
    private static Slide toSlide(Block block) {
        Slide slide = new Slide();
        slide.setSectionId(block.id);
        slide.setOrder(block.index);
        return slide;
    }

    /**
     * Only TEXT and PIC content set a section's type; any other content type leaves just the id
     * set.
     */
    private static ContentSection toContentSection(Block block) {
        ContentSection contentSection = new ContentSection();
        contentSection.setId(block.id);

        ContentType contentType = block.getBlockContent().getContentType();
        // Text sections always go out as a left-aligned quote, because both values are fixed here.
        if ( contentType == ContentType.TEXT) {
            contentSection.setType("text");
            contentSection.setText(block.getBlockContent().getBrief());
            contentSection.setCharStyle("quote");
            contentSection.setAlignment("left");

        } else if (contentType == ContentType.PIC) {
            contentSection.setType("image");
            contentSection.setSignature(null);
        }

        return contentSection;
    }
}
